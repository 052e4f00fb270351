/*
 * One favorited product, reported as type 3 in the favorites list. Prices come as a minimum and
 * maximum string pair, so showing a range needs both.
 */
package com.alpha.gather.entity.collection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的商品(收藏列表类型 3)
 */
public class CollectionProduct implements MultiItemEntity, Serializable {
    /**
     * Named id, unlike the productId used by other product classes here, so code reading favorites
     * must call getId.
     */
    private String id;
    private String productName;
    private String pic;
    private String minPrice;
    private String maxPrice;
    private String salesVolume;
    private String score;
    private List<String> labels;

    @Override
    public int getItemType() {
        return 3;
    }

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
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

    public List<String> getLabels() {
        return labels;
    }
}
