/*
 * One coupon row in a coupon list, as a MultipleItem that always reports COUPON. It keeps couponId
 * and userCouponId as separate strings, so code must pick the one the target call expects.
 */
package com.alpha.gather.entity.coupon;

import com.alpha.gather.entity.MultipleItem;

/**
 * 优惠券单个数据
 */
public class CouponItem extends MultipleItem {
    private String couponId;
    private String userCouponId;
    private String merchantName;
    private String distanceStr;
    private String price;
    private String allPrice;
    private String orderMinMoney;
    /**
     * A string here, unlike the int num in CouponDetail, so the two classes cannot share counting
     * code without conversion.
     */
    private String num;

    @Override
    public int getItemType() {
        return COUPON;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getUserCouponId() {
        return userCouponId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getPrice() {
        return price;
    }

    public String getAllPrice() {
        return allPrice;
    }

    public String getOrderMinMoney() {
        return orderMinMoney;
    }

    public String getNum() {
        return num;
    }
}
