/*
 * Read-only group-buy order product; all six fields are strings, including price and num, so
 * totals need parsing.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 拼团订单中的商品
 */
public class ProductsBean implements Serializable {
    private String productId;
    private String productName;
    private String pic;
    private String price;
    /**
     * num arrives as text, unlike ProductItemsBean's int num.
     */
    private String num;
    private String specification;

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getNum() {
        return num;
    }

    public String getSpecification() {
        return specification;
    }
}
