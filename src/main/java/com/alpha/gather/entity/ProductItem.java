/*
 * Holds one shop product with its pricing, merchant data and spec options. Almost all fields are
 * read-only; favorite alone has a setter, so the favorite state can change in place. Spec options
 * sit in specification as KeyValue entries, each with its own price and point text.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 网店商品
 */
public class ProductItem implements Serializable {
    /**
     * id and productId are separate fields; this class does not link or compare them.
     */
    private String id;
    private String productId;
    private String productName;
    private String pic;
    private List<String> pics;
    private String price;
    /**
     * vipPrice, minPrice and maxPrice are independent strings; nothing here checks that minPrice
     * is not above maxPrice.
     */
    private String vipPrice;
    private String minPrice;
    private String maxPrice;
    private String salesVolume;
    private String score;
    private String pointRate;
    /**
     * labels and pics are string lists and stay null unless filled.
     */
    private List<String> labels;
    /**
     * deliverTime and guarantee are free text; nothing here parses them.
     */
    private String deliverTime;
    private String guarantee;
    private String merchantId;
    private String merchantName;
    private String merchantAddress;
    private boolean favorite;//是否已收藏
    /**
     * Null unless filled, so guard before choosing a spec.
     */
    private List<KeyValue> specification;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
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

    public String getVipPrice() {
        return vipPrice;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getScore() {
        return score;
    }

    public String getPointRate() {
        return pointRate;
    }

    public List<String> getLabels() {
        return labels;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public String getGuarantee() {
        return guarantee;
    }

    public String getMerchantId() {
        return merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<KeyValue> getSpecification() {
        return specification;
    }

    /**
     * 商品规格: key 规格名, value 价格, type 优惠前价格, point 获取的红包
     */
    public static class KeyValue implements Serializable {
        /**
         * All four fields are read-only strings, so comparing value with type needs parsing first.
         */
        private String key;
        private String value;
        private String type;
        private String point;

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public String getType() {
            return type;
        }

        public String getPoint() {
            return point;
        }
    }
}
