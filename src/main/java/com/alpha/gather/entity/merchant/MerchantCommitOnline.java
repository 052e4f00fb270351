/*
 * Holds one merchant record with a name, a time and the yamount and ymember figures, each with a
 * rate and a symbol string. It takes part in lists built on MultipleItem item types.
 * objectFromData builds an instance from a JSON string with Gson, matching JSON keys to the field
 * names below. The getters and setters then read or replace single fields, and getItemType reports
 * a fixed type.
 */
package com.alpha.gather.entity.merchant;

import com.alpha.gather.entity.MultipleItem;
import com.google.gson.Gson;

public class MerchantCommitOnline extends MultipleItem {

    private String merchantId;
    private String merchantName;
    private String time;
    private String yamount;
    private String yamountRate;
    private int ymember;
    private String ymemberRate;
    private String yamountSymbol;
    private String ymemberSymbol;

    /**
     * Creates a new Gson on each call and maps keys by field name, so a key must match a field
     * exactly, for example "yamountRate". Keys absent from the input leave the String fields null
     * and ymember at 0, and malformed JSON makes Gson throw.
     */
    public static MerchantCommitOnline objectFromData(String str) {
        return new Gson().fromJson(str, MerchantCommitOnline.class);
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getYamount() {
        return yamount;
    }

    public void setYamount(String yamount) {
        this.yamount = yamount;
    }

    public String getYamountRate() {
        return yamountRate;
    }

    public void setYamountRate(String yamountRate) {
        this.yamountRate = yamountRate;
    }

    public int getYmember() {
        return ymember;
    }

    public void setYmember(int ymember) {
        this.ymember = ymember;
    }

    public String getYmemberRate() {
        return ymemberRate;
    }

    public void setYmemberRate(String ymemberRate) {
        this.ymemberRate = ymemberRate;
    }

    public String getYamountSymbol() {
        return yamountSymbol;
    }

    public void setYamountSymbol(String yamountSymbol) {
        this.yamountSymbol = yamountSymbol;
    }

    public String getYmemberSymbol() {
        return ymemberSymbol;
    }

    public void setYmemberSymbol(String ymemberSymbol) {
        this.ymemberSymbol = ymemberSymbol;
    }

    @Override
    public int getItemType() {
        // Every instance reports 41, whatever its field values.
        return 41;
    }
}
