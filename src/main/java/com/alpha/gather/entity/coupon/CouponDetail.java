/*
 * Holds coupon detail data: the issuing merchant's contact and location, the coupon's face value,
 * threshold and quantity limits, expiry and whether it may be shared. All fields are read-only.
 */
package com.alpha.gather.entity.coupon;

import java.io.Serializable;

/**
 * 优惠券详情
 */
public class CouponDetail implements Serializable {
    private String merchantId;
    private String merchantName;
    private String merchantPic;
    private String phoneNum;
    private String addressDetail;
    private String distanceStr;
    private String price;
    private String orderMinMoney;//满多少可用
    /**
     * An int, while onceMaxUseNum is a string, so comparing the two needs a parse.
     */
    private int num;//张数
    private String onceMaxUseNum;//每次最多使用张数
    /**
     * Already a display string; nothing here derives it from num.
     */
    private String remainUseNumStr;
    /**
     * Kept as raw text; no date parsing happens in this class.
     */
    private String endTime;
    private boolean canShare;//是否可分享

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getPrice() {
        return price;
    }

    public String getOrderMinMoney() {
        return orderMinMoney;
    }

    public int getNum() {
        return num;
    }

    public String getOnceMaxUseNum() {
        return onceMaxUseNum;
    }

    public String getRemainUseNumStr() {
        return remainUseNumStr;
    }

    public String getEndTime() {
        return endTime;
    }

    public boolean isCanShare() {
        return canShare;
    }
}
