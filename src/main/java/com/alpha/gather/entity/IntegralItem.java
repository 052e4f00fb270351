/*
 * Reuses every MemberPromotion field and only reports a list item type of its own.
 */
package com.alpha.gather.entity;

import com.alpha.gather.entity.integral.MemberPromotion;

/**
 * 积分记录单个数据. 字段与积分记录 MemberPromotion 相同
 */
public class IntegralItem extends MemberPromotion {
    @Override
    public int getItemType() {
        return TYPE_INTEGRAL_ITEM;
    }
}
