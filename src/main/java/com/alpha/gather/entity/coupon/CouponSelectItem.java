/*
 * One coupon offered at checkout, with price, minimum order amount, the per-kind selection cap and
 * a usable flag.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;

/**
 * 下单时可选的优惠券
 */
public class CouponSelectItem implements Serializable {
    private String couponId;
    /**
     * A boxed Long, so it can be null, and unboxing it without a check throws a
     * NullPointerException.
     */
    private Long userCouponId;
    private String price;
    private String orderMinMoney;
    private int maxUserNum;//同类券最多可选张数
    private boolean use;//是否可用

    public String getCouponId() {
        return couponId;
    }

    public Long getUserCouponId() {
        return userCouponId;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderMinMoney() {
        return orderMinMoney;
    }

    public int getMaxUserNum() {
        return maxUserNum;
    }

    public boolean isUse() {
        return use;
    }
}
