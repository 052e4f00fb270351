/*
 * Write-only order line: it has setters but no getters, so nothing in this class reads the values
 * back.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 拼团下单提交的商品
 */
public class ProSubmitEntitiy implements Serializable {
    private String productId;
    private String specification;
    /**
     * num is a string, unlike ProductListEntity's int num.
     */
    private String num;
    private String actionTimes;//选择的场次

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setActionTimes(String actionTimes) {
        this.actionTimes = actionTimes;
    }
}
