/*
 * Key and value row whose getItemType always returns TYPE_BENEFIT_ITEM_DETAIL_LIS, so code that
 * switches on the item type picks this row kind.
 */
package com.alpha.gather.entity;

/**
 * 奖励明细中的一行(名称 + 值)
 */
public class BenefitDetailListItem extends MultipleItem {
    private String key;
    private String value;

    @Override
    public int getItemType() {
        return TYPE_BENEFIT_ITEM_DETAIL_LIS;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
