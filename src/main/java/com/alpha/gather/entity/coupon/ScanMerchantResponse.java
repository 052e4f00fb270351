/*
 * Wraps the merchant for the coupon-claim page in one data field, the same shape as
 * ScanMerchantEntity.
 */
package com.alpha.gather.entity.coupon;

import com.alpha.gather.entity.pay.ScanMerchant;

import java.io.Serializable;

/**
 * 领券页的商家信息
 */
public class ScanMerchantResponse implements Serializable {
    private ScanMerchant data;

    public ScanMerchant getData() {
        return data;
    }
}
