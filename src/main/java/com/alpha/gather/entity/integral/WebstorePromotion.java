/*
 * Adds the store owner's user name and phone to the MemberPromotion fields, both read-only
 * strings.
 */
package com.alpha.gather.entity.integral;

/**
 * 网店推荐 / 网店月薪积分记录: 在 MemberPromotion 基础上带网店店主
 */
public class WebstorePromotion extends MemberPromotion {
    private String merchantUserName;
    private String merchantPhoneNum;

    public String getMerchantUserName() {
        return merchantUserName;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }
}
