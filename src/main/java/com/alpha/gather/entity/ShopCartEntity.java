/*
 * Holds one merchant's cart: the product lines plus totals for item count, money and discount, and
 * the minimum order amount for delivery.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家购物车
 */
public class ShopCartEntity implements Serializable {
    private List<ProductItemsBean> productItems;
    private int totalNum;
    /**
     * Money amounts are kept as strings, so comparing the total against deliveryMinOrderMoney
     * needs both parsed first.
     */
    private String totalMoney;
    private String discountMoney;
    private String deliveryMinOrderMoney;//起送金额

    public List<ProductItemsBean> getProductItems() {
        return productItems;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public String getDeliveryMinOrderMoney() {
        return deliveryMinOrderMoney;
    }
}
