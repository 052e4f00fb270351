/*
 * One page of reservation orders whose data holds BookOrderChlidEntity rows. Each row is a
 * MultipleItem reporting MINE_BOOK_LIST and carries the merchant, type, reservation time, money,
 * received points, product count and product picture URLs, all read-only.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的预订订单列表(一页)
 */
public class BookOrderEntity implements Serializable {
    /**
     * Null if the source omits the field.
     */
    private List<BookOrderChlidEntity> data;

    public List<BookOrderChlidEntity> getData() {
        return data;
    }

    /**
     * 预订订单列表单个数据
     */
    public static class BookOrderChlidEntity extends MultipleItem {
        private String id;
        private String merchantName;
        private String type;
        private String typeName;
        private String reserveAt;
        private String totalMoney;
        private String receivePoint;
        /**
         * productNum is a separate string field, so it is not derived from the size of productPics
         * and need not match it.
         */
        private String productNum;
        private List<String> productPics;

        /**
         * A constant item type, so a multi-type list handles every entry here with the reservation
         * row.
         */
        @Override
        public int getItemType() {
            return MINE_BOOK_LIST;
        }

        public String getId() {
            return id;
        }

        public String getMerchantName() {
            return merchantName;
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

        public String getProductNum() {
            return productNum;
        }

        public List<String> getProductPics() {
            return productPics;
        }
    }
}
