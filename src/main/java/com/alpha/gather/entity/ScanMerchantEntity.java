/*
 * Wraps the payment-page merchant in a single data field; getData returns null when that field was
 * never filled.
 */
package com.alpha.gather.entity;

import com.alpha.gather.entity.pay.ScanMerchant;

import java.io.Serializable;

/**
 * 付款页商家信息
 */
public class ScanMerchantEntity implements Serializable {
    private ScanMerchant data;

    public ScanMerchant getData() {
        return data;
    }
}
