/*
 * Adds merchant name, merchant phone and order number to the MemberPromotion fields; all three are
 * read-only strings that default to null.
 */
package com.alpha.gather.entity.integral;

/**
 * 商家推荐 / 消费积分记录: 在 MemberPromotion 基础上带商家和订单
 */
public class MerchantPromotion extends MemberPromotion {
    private String merchantName;
    private String merchantPhoneNum;
    private String orderNum;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public String getOrderNum() {
        return orderNum;
    }
}
