/*
 * Pairs a coupon money amount held as text with the list of selectable coupons. Both stay null
 * until their setters run.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponSelectResponse implements Serializable{
    String couponMoney;
    List<CouponSelectItem> data;

    public List<CouponSelectItem> getData() {
        return data;
    }

    public void setData(List<CouponSelectItem> data) {
        this.data = data;
    }

    public String getCouponMoney() {
        return couponMoney;
    }

    public void setCouponMoney(String couponMoney) {
        this.couponMoney = couponMoney;
    }
}
