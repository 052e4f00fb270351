/*
 * Collects the parameters for placing a delivery order: address id, expected day and time range,
 * remark and product list. Like the pickup variant it is setter-only, but it takes an address id
 * in place of the contact name and phone.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 配送下单参数
 */
public class ShopDeliverPostEntity implements Serializable {
    /**
     * Refers to a saved address by id rather than carrying the address details.
     */
    private String addressId;
    private String expectDay;
    private String expectRange;
    private String remark;
    private List<ProductListEntity> productList;

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setExpectDay(String expectDay) {
        this.expectDay = expectDay;
    }

    public void setExpectRange(String expectRange) {
        this.expectRange = expectRange;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setProductList(List<ProductListEntity> productList) {
        this.productList = productList;
    }
}
