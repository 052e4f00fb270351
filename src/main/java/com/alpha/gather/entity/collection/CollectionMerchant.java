/*
 * One favorited merchant in the favorites list, implementing the adapter library's MultiItemEntity
 * directly. It reports type 1, kept distinct from the online shop (2) and product (3) classes so
 * the list can choose a layout per row. All fields are read-only.
 */
package com.alpha.gather.entity.collection;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 收藏的商家(收藏列表类型 1)
 */
public class CollectionMerchant implements MultiItemEntity, Serializable {
    private String merchantId;
    private String name;
    private String pic;
    private String score;
    private String tradeNum;
    private String pointRate;
    private String distanceStr;
    private String industryName;
    private String industryNameTwo;
    /**
     * The label lists may be null when not filled, so callers iterating them should check first.
     */
    private List<String> featureLabels;
    private List<String> addressLabels;

    /**
     * Returns the literal 1 instead of a shared constant, so changing the type numbering means
     * editing each favorites class.
     */
    @Override
    public int getItemType() {
        return 1;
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

    public String getDistanceStr() {
        return distanceStr;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryNameTwo() {
        return industryNameTwo;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public List<String> getAddressLabels() {
        return addressLabels;
    }
}
