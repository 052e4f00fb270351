/*
 * Immutable event holding a message string set once in the constructor.
 */
package com.alpha.gather.entity.event;

/**
 * 商家资料提交后的状态通知
 */
public class MerchantStatus {
    private String message;

    public MerchantStatus(String message) {
        this.message = message;
    }
}
