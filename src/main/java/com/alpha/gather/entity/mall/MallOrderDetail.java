/*
 * Full detail of one mall order: ids and status, merchant contact, total, the shipping address as
 * a MyReceiveAddress, the products and two lists of ValueItem rows. It reuses
 * MallOrderItem.ProductBean for products, so list and detail screens share one product shape.
 */
package com.alpha.gather.entity.mall;

import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.response.ValueItem;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单详情
 */
public class MallOrderDetail implements Serializable {
    private String id;
    private String orderNum;
    /**
     * Status code as a raw string, kept separate from the orderTypeName text.
     */
    private String orderType;//订单状态, 如 NO_PAID 待支付
    private String orderTypeName;
    private String merchantName;
    private String merchantPhoneNum;
    private String totalMoney;
    private MyReceiveAddress address;
    private List<MallOrderItem.ProductBean> productList;
    private List<ValueItem> detail;
    /**
     * payDetail is a second ValueItem list kept apart from detail; either may be null when not
     * filled.
     */
    private List<ValueItem> payDetail;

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

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public MyReceiveAddress getAddress() {
        return address;
    }

    public List<MallOrderItem.ProductBean> getProductList() {
        return productList;
    }

    public List<ValueItem> getDetail() {
        return detail;
    }

    public List<ValueItem> getPayDetail() {
        return payDetail;
    }
}
