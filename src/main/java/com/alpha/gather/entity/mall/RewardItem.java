/*
 * Row type with no data whose getItemType always returns 0X50 (80), one below MallLabelItem's
 * 0X51.
 */
package com.alpha.gather.entity.mall;

import com.alpha.gather.entity.MultipleItem;

public class RewardItem extends MultipleItem {
    @Override
    public int getItemType() {
        return  0X50;
    }
}
