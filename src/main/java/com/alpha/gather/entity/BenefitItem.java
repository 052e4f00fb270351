/*
 * Reuses every MemberPromotion field and only overrides getItemType to report TYPE_BENEFIT_ITEM.
 */
package com.alpha.gather.entity;

import com.alpha.gather.entity.integral.MemberPromotion;

/**
 * 优惠福利单个数据. 字段与积分记录 MemberPromotion 相同
 */
public class BenefitItem extends MemberPromotion {
    @Override
    public int getItemType() {
        return TYPE_BENEFIT_ITEM;
    }
}
