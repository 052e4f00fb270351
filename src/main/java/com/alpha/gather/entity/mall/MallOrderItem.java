/*
 * One mall order in the order list, for a single merchant, with its status and the ordered
 * products. Its nested ProductBean is also used by MallOrderDetail, so changing its fields affects
 * both the list and the detail data.
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;
import java.util.List;

/**
 * 商城订单列表单个数据(一个商家的订单)
 */
public class MallOrderItem implements Serializable {
    private String id;
    private String orderNum;
    private String orderType;
    private String orderTypeName;
    private String merchantName;
    /**
     * Named products here, while MallOrderDetail calls the same kind of data productList, so the
     * two getters differ.
     */
    private List<ProductBean> products;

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

    public List<ProductBean> getProducts() {
        return products;
    }

    /**
     * 订单中的商品
     */
    public static class ProductBean implements Serializable {
        private String productName;
        private String pic;
        private String price;
        /**
         * Quantity and price are strings, so totals need parsing; specification is a single string
         * rather than a list.
         */
        private String num;
        private String specification;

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
    }
}
