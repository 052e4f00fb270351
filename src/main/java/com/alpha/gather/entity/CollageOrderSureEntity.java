/*
 * Group-buy confirmation data made of one receiving address, the products grouped per merchant in
 * MerchantsBean, payment rows as KeyValusEntity and the total as a string.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团确认订单: 收货地址、商家及商品、支付明细
 */
public class CollageOrderSureEntity implements Serializable {
    private MyReceiveAddress address;
    /**
     * Products are nested per merchant, so getting a flat product list means iterating the
     * merchants and then each merchant's products.
     */
    private List<MerchantsBean> merchants;
    private List<KeyValusEntity> payDetail;
    private String totalMoney;

    public MyReceiveAddress getAddress() {
        return address;
    }

    public List<MerchantsBean> getMerchants() {
        return merchants;
    }

    public List<KeyValusEntity> getPayDetail() {
        return payDetail;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    /**
     * 一个商家的商品
     */
    public static class MerchantsBean implements Serializable {
        private List<ProductsBean> products;

        public List<ProductsBean> getProducts() {
            return products;
        }
    }
}
