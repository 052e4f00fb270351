/*
 * Mutable item naming one product to order by id, chosen specification and quantity; it can be
 * built with the three-argument constructor, or with the empty constructor and then filled through
 * the setters.
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;

/**
 * 下单的商品: 商品 id、规格、数量
 */
public class OrderConfirmReq implements Serializable {
    private String productId;
    private String specification;
    /**
     * Quantity is text, and nothing here checks that it is a positive number.
     */
    private String num;

    public OrderConfirmReq() {
    }

    public OrderConfirmReq(String productId, String specification, String num) {
        this.productId = productId;
        this.specification = specification;
        this.num = num;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
