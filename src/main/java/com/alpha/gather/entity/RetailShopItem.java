/*
 * A MultipleItem subtype whose getItemType always returns the fixed type 1.
 */
package com.alpha.gather.entity;

public class RetailShopItem extends MultipleItem {

    @Override
    public int getItemType() {
        return 1;
    }
}
