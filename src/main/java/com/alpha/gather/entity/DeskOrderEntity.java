/*
 * Read-only table order. It holds the order and serial numbers, table status, maximum seats, item
 * count, and money before and after discount, then a list of OrderItemListBean rounds. Each round
 * has a name, seat count, remark, submit flag and its dishes. Each dish carries a name,
 * specification, original price, quantity and operator. Numbers and money are strings throughout.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 桌台订单(扫码点餐)
 */
public class DeskOrderEntity implements Serializable {
    private String orderNum;
    private String serialNo;
    private String offlineDeskStatus;//桌台状态
    private String maxSeatNum;
    private String num;//商品总数
    /**
     * originMoney and discountMoney are supplied separately, and nothing here derives a payable
     * amount from them.
     */
    private String originMoney;
    private String discountMoney;
    private List<OrderItemListBean> orderItemList;

    public String getOrderNum() {
        return orderNum;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getOfflineDeskStatus() {
        return offlineDeskStatus;
    }

    public String getMaxSeatNum() {
        return maxSeatNum;
    }

    public String getNum() {
        return num;
    }

    public String getOriginMoney() {
        return originMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public List<OrderItemListBean> getOrderItemList() {
        return orderItemList;
    }

    /**
     * 一次点餐(第几次下单)
     */
    public static class OrderItemListBean implements Serializable {
        private String name;
        /**
         * Seat count for this round, kept alongside the order-wide maxSeatNum. Nothing here checks
         * it against that maximum.
         */
        private String seatNum;
        private String remark;
        private boolean submit;//是否已下单
        private List<ProductItemListBean> productItemList;

        public String getName() {
            return name;
        }

        public String getSeatNum() {
            return seatNum;
        }

        public String getRemark() {
            return remark;
        }

        /**
         * Defaults to false when absent, so a round with no flag reads as not yet placed.
         */
        public boolean isSubmit() {
            return submit;
        }

        public List<ProductItemListBean> getProductItemList() {
            return productItemList;
        }

        /**
         * 点的菜品
         */
        public static class ProductItemListBean implements Serializable {
            private String productName;
            private String specification;
            private String originPrice;
            private String num;
            private String operator;

            public String getProductName() {
                return productName;
            }

            public String getSpecification() {
                return specification;
            }

            public String getOriginPrice() {
                return originPrice;
            }

            public String getNum() {
                return num;
            }

            public String getOperator() {
                return operator;
            }
        }
    }
}
