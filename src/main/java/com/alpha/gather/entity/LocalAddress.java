package com.alpha.gather.entity;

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
}
