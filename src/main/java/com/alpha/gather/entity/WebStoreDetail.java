/*
 * Describes an online store for its detail page: profile text, score, trade count, contact phone,
 * favorite flag and product list. Only favorite has a setter, so the page can flip it locally
 * after a favorite toggle without reloading the rest.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 网店详情
 */
public class WebStoreDetail implements Serializable {
    private String merchantId;
    private String name;
    private String pic;
    private String score;
    private String tradeNum;
    private String introduction;
    private String contactPhone;
    private boolean favorite;
    /**
     * Holds ProductItem entries; null if the list was never filled.
     */
    private List<ProductItem> productList;

    public String getMerchantId() {
        return merchantId;
    }

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }

    public String getScore() {
        return score;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public List<ProductItem> getProductList() {
        return productList;
    }
}
