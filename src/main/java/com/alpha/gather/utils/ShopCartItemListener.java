/*
 * Single-method callback for whatever must empty the shopping cart.
 */
package com.alpha.gather.utils;

public interface ShopCartItemListener {
    //清空购物车
    void cleanShopCar();
}
