/*
 * A MultipleItem subclass with no fields whose getItemType always returns 2.
 */
package com.alpha.gather.entity;

public class WebStoreItem extends MultipleItem{


    @Override
    public int getItemType() {
        return 2;
    }
}
