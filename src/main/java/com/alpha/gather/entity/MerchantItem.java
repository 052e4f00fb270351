/*
 * Holds one row of the merchant list: read-only summary data, string label lists, and activities
 * grouped into rows. getItemType() always returns TYPE_3, which sets these rows apart from other
 * MultipleItem kinds.
 */
package com.alpha.gather.entity;

import java.util.List;

/**
 * 联盟商家列表单个数据
 */
public class MerchantItem extends MultipleItem {
    private String merchantId;
    private String name;
    private String pic;
    /**
     * Numeric values arrive as strings; nothing here parses them.
     */
    private String score;
    private String tradeNum;
    private String pointRate;
    private String distanceStr;
    private String addressDetail;
    private String industryName;
    private String industryNameTwo;
    /**
     * 商家标签: "vip" 会员商家, "league" 联盟商家
     */
    private String memberLabel;
    private List<String> featureLabels;
    /**
     * functionList holds plain strings here, unlike MerchantDetail, where it is a list of
     * FunctionListBean.
     */
    private List<String> functionList;
    private List<List<ActivityListBean>> activityListList;//商家活动, 每组一行

    @Override
    public int getItemType() {
        return TYPE_3;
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

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryNameTwo() {
        return industryNameTwo;
    }

    /**
     * Returns the raw label text; values other than the two documented ones pass through
     * unchanged.
     */
    public String getMemberLabel() {
        return memberLabel;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public List<String> getFunctionList() {
        return functionList;
    }

    /**
     * Either list level may be null unless filled, so check both before iterating.
     */
    public List<List<ActivityListBean>> getActivityListList() {
        return activityListList;
    }
}
