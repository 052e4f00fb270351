/*
 * Holds five text values for one sign-in record. Each value is set and read through a plain getter
 * and setter pair, with no checks or conversion. The class is Serializable, so an instance can be
 * passed whole wherever Java serialization is used.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

public class SignInfoEntity implements Serializable{

    private String signInfoType;
    /**
     * Under JavaBean naming, the accessor pair getGetSignInfoCount and setGetSignInfoCount yields
     * a property named getSignInfoCount, which matches the field; renaming the accessors would
     * change that property name.
     */
    private String getSignInfoCount;
    private String registerReceiptVirtualMoney;
    private String signBaseVirtualMoney;
    private String receiptVirtualMoney;

    public String getSignInfoType() {
        return signInfoType;
    }

    public void setSignInfoType(String signInfoType) {
        this.signInfoType = signInfoType;
    }

    public String getGetSignInfoCount() {
        return getSignInfoCount;
    }

    public void setGetSignInfoCount(String getSignInfoCount) {
        this.getSignInfoCount = getSignInfoCount;
    }

    public String getRegisterReceiptVirtualMoney() {
        return registerReceiptVirtualMoney;
    }

    public void setRegisterReceiptVirtualMoney(String registerReceiptVirtualMoney) {
        this.registerReceiptVirtualMoney = registerReceiptVirtualMoney;
    }

    public String getSignBaseVirtualMoney() {
        return signBaseVirtualMoney;
    }

    public void setSignBaseVirtualMoney(String signBaseVirtualMoney) {
        this.signBaseVirtualMoney = signBaseVirtualMoney;
    }

    public String getReceiptVirtualMoney() {
        return receiptVirtualMoney;
    }

    public void setReceiptVirtualMoney(String receiptVirtualMoney) {
        this.receiptVirtualMoney = receiptVirtualMoney;
    }
}
