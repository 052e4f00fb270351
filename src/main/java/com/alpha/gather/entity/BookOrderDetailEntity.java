/*
 * Read-only reservation order detail. Header fields identify the order, merchant and contact
 * phone, and money and received points are kept as strings. Three KeyValusEntity lists carry
 * order, delivery and payment rows. ProductListBean holds each product's name, picture, price and
 * quantity, also as strings. All values come from deserialization, so an unset list is null.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 预订订单详情
 */
public class BookOrderDetailEntity implements Serializable {
    private String orderNum;
    private String merchantId;
    private String merchantName;
    private String contactPhone;
    private String type;
    private String typeName;
    private String reserveAt;//预约时间
    private String totalMoney;
    private String receivePoint;//获取的红包
    private String remark;
    private List<ProductListBean> productList;
    /**
     * Each list is a sequence of label and value rows, and their order and content are used as
     * received rather than built here.
     */
    private List<KeyValusEntity> orderDetail;
    private List<KeyValusEntity> deliverDetail;
    private List<KeyValusEntity> payDetail;

    public String getOrderNum() {
        return orderNum;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getReserveAt() {
        return reserveAt;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getReceivePoint() {
        return receivePoint;
    }

    public String getRemark() {
        return remark;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<KeyValusEntity> getOrderDetail() {
        return orderDetail;
    }

    public List<KeyValusEntity> getDeliverDetail() {
        return deliverDetail;
    }

    public List<KeyValusEntity> getPayDetail() {
        return payDetail;
    }

    /**
     * 订单中的商品
     */
    public static class ProductListBean implements Serializable {
        private String productName;
        private String pic;
        /**
         * Price and num are strings, so a line total needs parsing by the caller.
         */
        private String price;
        private String num;

        public String getProductName() {
            return productName;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
