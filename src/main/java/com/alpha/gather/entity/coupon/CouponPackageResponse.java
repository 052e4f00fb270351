/*
 * Carries a coupon package summary: its name, coupon and merchant counts, total and discounted
 * price as text, an end time, a share flag and the list of coupons in the package. All members are
 * plain accessors, so nothing is validated or computed here.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class CouponPackageResponse implements Serializable {
    String couponPackageName;//优惠券包名称
    /**
     * Stored on its own rather than derived from couponDetailList, so the two can disagree, and a
     * missing value reads as 0.
     */
    int couponAllCount;//优惠券总量
    int merchantCount;//商户数量
    /**
     * The prices and endTime are Strings kept exactly as set with no parsing, so comparing
     * priceAll with realPrice or reading the end time needs conversion by the caller.
     */
    String priceAll;//总价
    String endTime;//	使用期限结束时间
    boolean canShare;//是否可以分享给别人
    String realPrice;//优惠价
    /**
     * Null until set, and the setter keeps the given list reference, so callers iterating it must
     * handle null.
     */
    List<CouponItem> couponDetailList;

    public String getCouponPackageName() {
        return couponPackageName;
    }

    public void setCouponPackageName(String couponPackageName) {
        this.couponPackageName = couponPackageName;
    }

    public int getCouponAllCount() {
        return couponAllCount;
    }

    public void setCouponAllCount(int couponAllCount) {
        this.couponAllCount = couponAllCount;
    }

    public int getMerchantCount() {
        return merchantCount;
    }

    public void setMerchantCount(int merchantCount) {
        this.merchantCount = merchantCount;
    }

    public String getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(String priceAll) {
        this.priceAll = priceAll;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public boolean isCanShare() {
        return canShare;
    }

    public void setCanShare(boolean canShare) {
        this.canShare = canShare;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public List<CouponItem> getCouponDetailList() {
        return couponDetailList;
    }

    public void setCouponDetailList(List<CouponItem> couponDetailList) {
        this.couponDetailList = couponDetailList;
    }
}
