/*
 * Read-only holder for one product line under a merchant on the order confirmation screen; every
 * value, including price and quantity, stays as the text received, with no parsing.
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;

/**
 * 确认订单中某商家下的商品
 */
public class MallProductIt implements Serializable {
    private String productName;
    private String pic;
    private String price;
    private String num;
    private String specification;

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
