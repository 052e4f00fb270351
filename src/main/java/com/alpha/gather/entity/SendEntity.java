/*
 * Carries the parameters for placing a store-pickup order: pickup contact, chosen day and time
 * slot, a remark and the product list. It is write-only, with setters and no getters, so callers
 * fill it and hand the whole object off to be serialized.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 到店自提下单参数
 */
public class SendEntity implements Serializable {
    private String connectName;//提货人
    private String connectPhone;
    private String expectDay;//自提日期
    private String expectRange;//自提时段
    private String remark;
    private List<ProductListEntity> productList;

    public void setConnectName(String connectName) {
        this.connectName = connectName;
    }

    public void setConnectPhone(String connectPhone) {
        this.connectPhone = connectPhone;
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
