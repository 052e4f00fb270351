/*
 * Serializable holder for a cart's product items and a total money value. The total is kept as a
 * string exactly as received.
 */
package com.alpha.gather.entity.dish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReserveCartResponse implements Serializable{

    String totalMoney;

    /**
     * Starts as an empty list, so callers can iterate it before any items have been set.
     */
    List<ShopCartItem> productItems=new ArrayList<>();

    public List<ShopCartItem> getProductItems() {
        return productItems;
    }

    public void setProductItems(List<ShopCartItem> productItems) {
        this.productItems = productItems;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
