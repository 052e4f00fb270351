/*
 * One merchant product for booking or ordering, with price fields as strings and an int count.
 * Only num is writable, so the cart can change the quantity while the product data stays fixed.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 商家商品(预订/点餐)
 */
public class ValueBean implements Serializable {
    private String merchantId;
    private String productId;
    private String productName;
    private String pic;
    private String price;
    private String originPrice;
    private String unit;
    private String introduction;
    /**
     * Defaults to 0 when not filled; setNum stores any int without bounds checks.
     */
    private int num;//购物车中的数量

    public String getMerchantId() {
        return merchantId;
    }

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

    public String getOriginPrice() {
        return originPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getIntroduction() {
        return introduction;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
