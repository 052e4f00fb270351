/*
 * Row type with no data whose getItemType always returns 0X51 (81). This is one above RewardItem's
 * 0X50, which keeps the two row types apart.
 */
package com.alpha.gather.entity.mall;

import com.alpha.gather.entity.MultipleItem;

public class MallLabelItem extends MultipleItem {
    @Override
    public int getItemType() {
        return  0X51;
    }
}
