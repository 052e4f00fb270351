/*
 * Holds a read-only order detail: header text, an optional delivery address, the product lines and
 * a list of ValueItem detail rows. Nothing here computes totals; amounts and quantities are
 * strings passed through as loaded.
 */
package com.alpha.gather.entity;

import com.alpha.gather.entity.response.ValueItem;

import java.io.Serializable;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetail implements Serializable {
    private String orderNum;
    private String orderTypeName;
    private String merchantName;
    private String pic;
    /**
     * Null unless filled, so callers must handle an order without address data.
     */
    private AddressBean address;
    private List<ProductListBean> productList;
    /**
     * Extra detail rows as ValueItem entries, kept in the order they were filled.
     */
    private List<ValueItem> detail;

    public String getOrderNum() {
        return orderNum;
    }

    public String getOrderTypeName() {
        return orderTypeName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getPic() {
        return pic;
    }

    public AddressBean getAddress() {
        return address;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public List<ValueItem> getDetail() {
        return detail;
    }

    /**
     * 收货地址
     */
    public static class AddressBean implements Serializable {
        private String name;
        private String phoneNum;
        /**
         * Only name, phone and detail text; no coordinates or area code, unlike MyReceiveAddress.
         */
        private String addressDetail;

        public String getName() {
            return name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getAddressDetail() {
            return addressDetail;
        }
    }

    /**
     * 订单中的商品
     */
    public static class ProductListBean implements Serializable {
        private String productName;
        private String pic;
        /**
         * price and num are not combined anywhere in this class.
         */
        private String price;
        /**
         * num is a string here, unlike the int num in ProductItemsBean.
         */
        private String num;
        private String specification;
        private String receivePoint;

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

        public String getSpecification() {
            return specification;
        }

        public String getReceivePoint() {
            return receivePoint;
        }
    }
}
