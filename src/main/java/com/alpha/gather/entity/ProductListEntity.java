/*
 * Write-only order line with setters and no getters; num is an int, unlike the string num in
 * ProSubmitEntitiy.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 提交订单的商品(商品 id + 数量)
 */
public class ProductListEntity implements Serializable {
    private String productId;
    private int num;

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
