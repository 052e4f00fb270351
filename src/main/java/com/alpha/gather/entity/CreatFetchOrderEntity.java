/*
 * Read-only pre-order data for pickup or delivery. It holds the merchant id, the receiving
 * address, the cart with its product items, selectable dates with their time slots, and the money
 * figures as strings. The two limit lists are read by the same index, so a date at position i has
 * its slots at position i of the other list.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 到店自提 / 配送下单前的订单信息
 */
public class CreatFetchOrderEntity implements Serializable {
    private String merchantId;
    private MyReceiveAddress address;
    private CartDtoBean cartDto;
    /**
     * For example, dates [d0, d1] with slots [[t1, t2], [t3]] offer t1 or t2 on d0 and only t3 on
     * d1. A shorter slot list would leave the later dates with no entry.
     */
    private List<String> dateLimitList;
    /**
     * 每个可选日期对应的可选时段, 与 dateLimitList 一一对应
     */
    private List<List<String>> timeLimitList;
    /**
     * All money fields are strings, and totalMoney is supplied as is rather than summed here from
     * productMoney, packagePrice and freight.
     */
    private String productMoney;
    private String packagePrice;//包装费
    private String freight;//运费
    private String minDeliveryPrice;
    private String totalMoney;

    public String getMerchantId() {
        return merchantId;
    }

    public MyReceiveAddress getAddress() {
        return address;
    }

    public CartDtoBean getCartDto() {
        return cartDto;
    }

    public List<String> getDateLimitList() {
        return dateLimitList;
    }

    public List<List<String>> getTimeLimitList() {
        return timeLimitList;
    }

    public String getProductMoney() {
        return productMoney;
    }

    public String getPackagePrice() {
        return packagePrice;
    }

    public String getFreight() {
        return freight;
    }

    public String getMinDeliveryPrice() {
        return minDeliveryPrice;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * 购物车
     */
    public static class CartDtoBean implements Serializable {
        private List<ProductItemsBean> productItems;

        public List<ProductItemsBean> getProductItems() {
            return productItems;
        }

        /**
         * 购物车中的商品
         */
        public static class ProductItemsBean implements Serializable {
            private String productName;
            private String price;
            private String num;

            public String getProductName() {
                return productName;
            }

            public String getPrice() {
                return price;
            }

            public String getNum() {
                return num;
            }
        }
    }
}
