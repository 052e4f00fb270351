/*
 * Groups a user's coupons into two lists: single coupons as CouponItem and packs as
 * CouponPackItem. Each list is null until set, and each setter stores the reference it is given.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class UserCoupon implements Serializable{
    List<CouponItem> oneList;
    List<CouponPackItem> packageList;

    public List<CouponItem> getOneList() {
        return oneList;
    }

    public void setOneList(List<CouponItem> oneList) {
        this.oneList = oneList;
    }

    public List<CouponPackItem> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<CouponPackItem> packageList) {
        this.packageList = packageList;
    }
}
