/*
 * Holds a chosen city or district whose identity is id plus the city and district names. province
 * can be set but takes no part in equality.
 */
package com.alpha.gather.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 选择的城市/区县, 以 JSON 存在 SharedPreferences 中
 */
public class LocalAddress implements Serializable {
    private String id;//区县编码
    private String province;
    private String cityName;
    private String areaName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * 同一个地方(编码、城市、区县都相同); 最近选择的城市列表靠它去重
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LocalAddress)) {
            return false;
        }
        LocalAddress that = (LocalAddress) o;
        // Province is ignored, and TextUtils.equals counts two nulls as equal, so two entries with
        // null ids but the same names match.
        return TextUtils.equals(id, that.id) && TextUtils.equals(cityName, that.cityName)
                && TextUtils.equals(areaName, that.areaName);
    }

    @Override
    public int hashCode() {
        // Joins the same three fields as equals, e.g. id "A", city "B", area "C" hash as "A|B|C";
        // a null field becomes the text "null", so equal objects still hash alike.
        return (id + "|" + cityName + "|" + areaName).hashCode();
    }
}
