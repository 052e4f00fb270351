/*
 * Models one offline consumption record as a list row: objectFromData turns server JSON into an
 * instance with Gson, and getItemType reports TYPE_OFFLINE_CONSUMPTION so the adapter picks its
 * layout. Money, point and rate figures are held as the server's text, not as numbers, so callers
 * parse them when they need arithmetic; the rest is plain accessors.
 */
package com.alpha.gather.entity;

import com.google.gson.Gson;

public class OfflineConsumptionItem extends MultipleItem {

    /**
     * merchantId : 960be4f1b0eb47b1be2eefd23c0b4cad
     * receiveVirtualMoney : 100.66
     * merchantName : 我的商家
     * orderNum : 100002020120121615386
     * totalMoney : 1000
     * payPoint : 200
     * payAward : 600
     * pointRate : 10
     * receivePoint : 5
     * receivePointValue : 1.5
     * payTime : 2020-12-01 15:38
     * orderId : 1234567890323456666
     * comment: false
     */

    private String merchantId;
    private String merchantName;
    private String orderNum;//订单编号
    private String totalMoney;//金额
    /**
     * payPoint through receivePointValue are Strings, and Gson accepts a JSON number for a String
     * field, so a value like 100.66 is kept as text.
     */
    private String payPoint;
    private String payAward;
    private String pointRate;
    private String receivePoint;
    private String receivePointValue;
    private String payTime;
    private String receiveVirtualMoney;
    private String orderId;
    /**
     * A missing JSON key leaves this false, and the same holds for paid.
     */
    private boolean comment;
    /**
     * merchantPhoneNum, merchantPic and paid do not appear in the sample above; when the response
     * lacks them the Strings stay null.
     */
    private String merchantPhoneNum;
    private String merchantPic;
    private boolean paid;

    /**
     * Builds a new Gson on each call and maps JSON keys to field names by reflection, so renaming
     * a field stops that key from filling it; malformed JSON throws JsonSyntaxException.
     */
    public static OfflineConsumptionItem objectFromData(String str) {

        return new Gson().fromJson(str, OfflineConsumptionItem.class);
    }

    @Override
    public int getItemType() {
        // Returns the inherited code 22, replacing the base class's 0.
        return TYPE_OFFLINE_CONSUMPTION;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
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

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(String payPoint) {
        this.payPoint = payPoint;
    }

    public String getPayAward() {
        return payAward;
    }

    public void setPayAward(String payAward) {
        this.payAward = payAward;
    }

    public String getPointRate() {
        return pointRate;
    }

    public void setPointRate(String pointRate) {
        this.pointRate = pointRate;
    }

    public String getReceivePoint() {
        return receivePoint;
    }

    public void setReceivePoint(String receivePoint) {
        this.receivePoint = receivePoint;
    }

    public String getReceivePointValue() {
        return receivePointValue;
    }

    public void setReceivePointValue(String receivePointValue) {
        this.receivePointValue = receivePointValue;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getReceiveVirtualMoney() {
        return receiveVirtualMoney;
    }

    public void setReceiveVirtualMoney(String receiveVirtualMoney) {
        this.receiveVirtualMoney = receiveVirtualMoney;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Named get rather than is for a boolean; Gson reads the field directly, so the accessor name
     * does not affect parsing.
     */
    public boolean getComment() {
        return comment;
    }

    public void setComment(boolean comment) {
        this.comment = comment;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public void setMerchantPic(String merchantPic) {
        this.merchantPic = merchantPic;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
