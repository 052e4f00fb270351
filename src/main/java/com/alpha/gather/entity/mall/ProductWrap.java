/*
 * Serializable wrapper pairing a page of MallProductItem with the cart's item count and money
 * total. The total is kept as a string.
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;
import java.util.List;

public class ProductWrap implements Serializable {

    int cartProductTotal;
    String cartProductTotalMoney;
    /**
     * Has no initialiser, so getData returns null until it is set.
     */
    List<MallProductItem> data;

    public int getCartProductTotal() {
        return cartProductTotal;
    }

    public void setCartProductTotal(int cartProductTotal) {
        this.cartProductTotal = cartProductTotal;
    }

    public String getCartProductTotalMoney() {
        return cartProductTotalMoney;
    }

    public void setCartProductTotalMoney(String cartProductTotalMoney) {
        this.cartProductTotalMoney = cartProductTotalMoney;
    }

    public List<MallProductItem> getData() {
        return data;
    }

    public void setData(List<MallProductItem> data) {
        this.data = data;
    }
}
