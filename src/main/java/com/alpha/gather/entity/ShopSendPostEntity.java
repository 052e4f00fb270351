/*
 * Carries only the product list used to query pickup or delivery order information; setter-only.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 查询自提/配送订单信息的参数
 */
public class ShopSendPostEntity implements Serializable {
    private List<ProductListEntity> productList;

    public void setProductList(List<ProductListEntity> productList) {
        this.productList = productList;
    }
}
