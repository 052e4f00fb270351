/*
 * Carries the details of a single order as text fields plus two lists of KeyValusEntity entries.
 * Each is exposed by a getter and setter that store and return the value exactly as given. Nothing
 * is parsed, validated or defaulted, so every field stays null until set. The class is
 * Serializable, but an actual serialization also needs KeyValusEntity and the list implementation
 * in use to be serializable.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

public class StraigtOrderInfoEntity implements Serializable{

    private String orderId;
    private String payTime;
    /**
     * All money and point fields are Strings, such as totalMoney, realPayMoney, payVirtualMoney
     * and payPoint. No arithmetic happens in this class, so any sum or comparison between them has
     * to parse the text first.
     */
    private String totalMoney;
    private String orderNum;
    private String merchantPhoneNum;
    private String merchantName;
    private String receiveVirtualMoney;
    private String payAward;
    private String payVirtualMoney;
    private String realPayMoney;
    private String payPoint;
    private String receivePoint;

    /**
     * detail1 and detail2 share one element type but are kept apart. The setters store the list
     * reference itself, so later changes to the caller's list show through the getters.
     */
    private List<KeyValusEntity> detail1;
    private List<KeyValusEntity> detail2;


    public String getReceivePoint() {
        return receivePoint;
    }

    public void setReceivePoint(String receivePoint) {
        this.receivePoint = receivePoint;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public void setMerchantPhoneNum(String merchantPhoneNum) {
        this.merchantPhoneNum = merchantPhoneNum;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getReceiveVirtualMoney() {
        return receiveVirtualMoney;
    }

    public void setReceiveVirtualMoney(String receiveVirtualMoney) {
        this.receiveVirtualMoney = receiveVirtualMoney;
    }

    public String getPayAward() {
        return payAward;
    }

    public void setPayAward(String payAward) {
        this.payAward = payAward;
    }

    public String getPayVirtualMoney() {
        return payVirtualMoney;
    }

    public void setPayVirtualMoney(String payVirtualMoney) {
        this.payVirtualMoney = payVirtualMoney;
    }

    public String getRealPayMoney() {
        return realPayMoney;
    }

    public void setRealPayMoney(String realPayMoney) {
        this.realPayMoney = realPayMoney;
    }

    public String getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(String payPoint) {
        this.payPoint = payPoint;
    }

    public List<KeyValusEntity> getDetail1() {
        return detail1;
    }

    public void setDetail1(List<KeyValusEntity> detail1) {
        this.detail1 = detail1;
    }

    public List<KeyValusEntity> getDetail2() {
        return detail2;
    }

    public void setDetail2(List<KeyValusEntity> detail2) {
        this.detail2 = detail2;
    }


}
