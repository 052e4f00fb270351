/*
 * Read-only group-buy order detail. It holds the order number, the type code and name, the
 * merchant's name and phone, the latest shipping line and the receiving address. It also holds the
 * products as shared ProductsBean entries and two KeyValusEntity row lists for the order details
 * and payment.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团订单详情
 */
public class GollageOrderInfoEntity implements Serializable {
    private String orderNum;
    private String orderType;
    private String orderTypeName;
    private String merchantName;
    private String merchantPhoneNum;
    private String lastShippingInfo;//最新物流信息
    private MyReceiveAddress address;
    private List<ProductsBean> productList;
    /**
     * detail and payDetail are label and value rows used as received, and this class neither
     * builds nor checks them.
     */
    private List<KeyValusEntity> detail;
    private List<KeyValusEntity> payDetail;

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public String getLastShippingInfo() {
        return lastShippingInfo;
    }

    public MyReceiveAddress getAddress() {
        return address;
    }

    public List<ProductsBean> getProductList() {
        return productList;
    }

    public List<KeyValusEntity> getDetail() {
        return detail;
    }

    public List<KeyValusEntity> getPayDetail() {
        return payDetail;
    }
}
