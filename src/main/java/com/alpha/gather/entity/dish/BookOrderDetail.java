/*
 * Detail of a booking or supermarket order: order number, merchant contact, status name, delivery
 * type and time, recipient details, the ordered products and a list of ValueItem rows.
 * ProductListBean is the nested line type, with price and quantity as strings. Everything is
 * read-only, and the lists are null when not filled.
 */
package com.alpha.gather.entity.dish;

import com.alpha.gather.entity.response.ValueItem;

import java.io.Serializable;
import java.util.List;

/**
 * 预订 / 商超订单详情
 */
public class BookOrderDetail implements Serializable {
    private String orderNum;
    private String merchantName;
    private String merchantPhoneNum;
    /**
     * offlineType and deliverType are raw strings; no mapping to named values happens here.
     */
    private String offlineType;
    private String reserveStatusName;
    private String deliverType;
    private String deliverTime;
    private String deliveryName;
    private String deliveryPhone;
    private String deliveryAddress;
    private List<ProductListBean> productList;
    /**
     * Generic ValueItem rows, so extra detail lines need no new fields in this class.
     */
    private List<ValueItem> detail;

    public String getOrderNum() {
        return orderNum;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public String getOfflineType() {
        return offlineType;
    }

    public String getReserveStatusName() {
        return reserveStatusName;
    }

    public String getDeliverType() {
        return deliverType;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getDeliveryName() {
        return deliveryName;
    }

    public String getDeliveryPhone() {
        return deliveryPhone;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<ValueItem> getDetail() {
        return detail;
    }

    /**
     * 订单中的菜品 / 商品
     */
    public static class ProductListBean implements Serializable {
        private String productName;
        private String pic;
        private String price;
        private String unit;
        /**
         * num is a string here, so a line total of price times num needs both parsed.
         */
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

        public String getUnit() {
            return unit;
        }

        public String getNum() {
            return num;
        }
    }
}
