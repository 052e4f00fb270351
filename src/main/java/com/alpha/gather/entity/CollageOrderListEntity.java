/*
 * Group-buy order row for a multi-type list that always reports PIN_TUAN_ORDER_LIST. It holds the
 * order number, the type code and name, the payment time and the ordered products.
 */
package com.alpha.gather.entity;

import java.util.List;

/**
 * 拼团订单列表单个数据
 */
public class CollageOrderListEntity extends MultipleItem {
    private String id;
    private String orderNum;
    private String orderType;
    private String orderTypeName;
    private String payAt;//支付时间
    /**
     * Uses the shared ProductsBean type that the confirm and detail entities also use, so a change
     * to it affects all three.
     */
    private List<ProductsBean> products;

    @Override
    public int getItemType() {
        return PIN_TUAN_ORDER_LIST;
    }

    public String getId() {
        return id;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getPayAt() {
        return payAt;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }
}
