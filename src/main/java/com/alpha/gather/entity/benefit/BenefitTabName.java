/*
 * Pairs a merchant name with a vuserId string. Both are package-private fields, read and written
 * through plain accessors with no checks, and null until set.
 */
package com.alpha.gather.entity.benefit;

import java.io.Serializable;

public class BenefitTabName implements Serializable{
    String merchantName;
    String vuserId;

    public String getVuserId() {
        return vuserId;
    }

    public void setVuserId(String vuserId) {
        this.vuserId = vuserId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
}
