/*
 * One favorited online store, reported as type 2 so it renders apart from merchants (1) and
 * products (3) in the same favorites list. It carries the shop's score, trade count and point rate
 * plus its product list.
 */
package com.alpha.gather.entity.collection;

import com.alpha.gather.entity.ProductItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的网店, 含三件商品(收藏列表类型 2)
 */
public class CollectionOnlineShop implements MultiItemEntity, Serializable {
    private String merchantId;
    private String name;
    private String pic;
    private String score;
    private String tradeNum;
    private String pointRate;
    /**
     * Holds ProductItem entries shown with the shop card; null if unset.
     */
    private List<ProductItem> productList;

    @Override
    public int getItemType() {
        return 2;
    }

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

    public String getPointRate() {
        return pointRate;
    }

    public List<ProductItem> getProductList() {
        return productList;
    }
}
