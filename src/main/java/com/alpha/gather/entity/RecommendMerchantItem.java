/*
 * Holds one home-page recommended merchant entry on top of MerchantItem, adding a city name and
 * three flat slots of name, picture and price for an online-store card. No setters exist, so the
 * fields keep their defaults (null, 0) unless filled by reflection or deserialization.
 */
package com.alpha.gather.entity;

/**
 * 首页推荐商家单个数据; 网店卡片另带三件商品(名称、图片、价格)
 */
public class RecommendMerchantItem extends MerchantItem {
    /**
     * 列表类型, 由接口返回: 1 联盟商家(TYPE_1), 2 网店
     */
    private int itemType;
    private String cityName;
    /**
     * The three product slots are separate fields rather than a list, so a card with fewer
     * products leaves the later slots null.
     */
    private String name1;
    private String pic1;
    private String price1;
    private String name2;
    private String pic2;
    private String price2;
    private String name3;
    private String pic3;
    private String price3;

    /**
     * Returns the stored itemType rather than a fixed constant, so each entry reports its own
     * layout type; an unset value reads as 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public String getCityName() {
        return cityName;
    }

    public String getName1() {
        return name1;
    }

    public String getPic1() {
        return pic1;
    }

    public String getPrice1() {
        return price1;
    }

    public String getName2() {
        return name2;
    }

    public String getPic2() {
        return pic2;
    }

    public String getPrice2() {
        return price2;
    }

    public String getName3() {
        return name3;
    }

    public String getPic3() {
        return pic3;
    }

    public String getPrice3() {
        return price3;
    }
}
