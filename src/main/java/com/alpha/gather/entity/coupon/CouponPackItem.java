/*
 * Describes one coupon pack as a list item with a picture, pack id, per-user pack id and name, and
 * reports a fixed item type through its MultipleItem override.
 */
package com.alpha.gather.entity.coupon;

import com.alpha.gather.entity.MultipleItem;

public class CouponPackItem extends MultipleItem {
    String pic;
    String couponPackageId;
    /**
     * Unlike couponPackageId, which is a String, this id is a long, so it reads as 0 when never
     * set.
     */
    long userCouponPackageId;
    String couponPackageName;

    public String getCouponPackageName() {
        return couponPackageName;
    }

    public void setCouponPackageName(String couponPackageName) {
        this.couponPackageName = couponPackageName;
    }

    public long getUserCouponPackageId() {
        return userCouponPackageId;
    }

    public void setUserCouponPackageId(long userCouponPackageId) {
        this.userCouponPackageId = userCouponPackageId;
    }

    public String getCouponPackageId() {
        return couponPackageId;
    }

    public void setCouponPackageId(String couponPackageId) {
        this.couponPackageId = couponPackageId;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    /**
     * Returns 61 for every instance, whatever its fields hold.
     */
    @Override
    public int getItemType() {
        return 61;
    }
}
