/*
 * Read-only product detail with prices, pictures and pickup or delivery flags, plus the cart state
 * in cartData, so one object carries both the product and the cart.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商家商品详情及购物车
 */
public class ProductInfoEntity implements Serializable {
    private String merchantId;
    private String productName;
    private String pic;
    private List<String> pics;
    /**
     * price and originPrice are strings; any discount math must parse them.
     */
    private String price;
    private String originPrice;//原价
    private String unit;
    private String introduction;
    /**
     * Both flags default to false when not filled.
     */
    private boolean reserveDelivery;
    private boolean reserveFetch;
    /**
     * ShopCartEntity, null unless filled.
     */
    private ShopCartEntity cartData;

    public String getMerchantId() {
        return merchantId;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginPrice() {
        return originPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getIntroduction() {
        return introduction;
    }

    public boolean isReserveDelivery() {
        return reserveDelivery;
    }

    public boolean isReserveFetch() {
        return reserveFetch;
    }

    public ShopCartEntity getCartData() {
        return cartData;
    }
}
