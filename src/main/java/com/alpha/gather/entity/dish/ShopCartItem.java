/*
 * One dish line in the booking cart; the product data is read-only and only the quantity changes
 * through setNum.
 */
package com.alpha.gather.entity.dish;

import java.io.Serializable;

/**
 * 预订购物车中的菜品
 */
public class ShopCartItem implements Serializable {
    private String productId;
    private String productName;
    /**
     * The price is a string while num is an int, so a line total needs the price parsed.
     */
    private String price;
    private int num;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPrice() {
        return price;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
