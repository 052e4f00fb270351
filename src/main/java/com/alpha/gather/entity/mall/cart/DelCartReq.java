/*
 * Immutable delete key for a cart line: the product id together with its specification; no getters
 * are declared.
 */
package com.alpha.gather.entity.mall.cart;

import java.io.Serializable;

/**
 * 删除购物车中的商品: 商品 id + 规格
 */
public class DelCartReq implements Serializable {
    private String productId;
    private String specification;

    public DelCartReq(String productId, String specification) {
        this.productId = productId;
        this.specification = specification;
    }
}
