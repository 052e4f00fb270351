/*
 * One merchant row in the business-area list, as a MultipleItem that always reports
 * TYPE_AREA_MERCHANT. Member count, order count and amount are strings, so any arithmetic on them
 * needs parsing first.
 */
package com.alpha.gather.entity.areamerchant;

import com.alpha.gather.entity.MultipleItem;

/**
 * 商圈商家列表单个数据
 */
public class AreaMerchantItem extends MultipleItem {
    private String merchantId;
    private String merchantName;
    private String member;//会员数
    private String orderCount;//订单数
    private String amount;//交易金额

    @Override
    public int getItemType() {
        return TYPE_AREA_MERCHANT;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMember() {
        return member;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getAmount() {
        return amount;
    }
}
