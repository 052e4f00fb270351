/*
 * Serializable location record of province, city, district, district code and coordinates. The
 * fields are written through setters once a location is obtained, and all of them except province
 * are read back through getters.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 定位得到的当前位置, 以 JSON 存在 SharedPreferences 中
 */
public class Address implements Serializable {
    private String province;
    private String cityName;
    private String areaName;//区县
    private String code;//区县编码
    /**
     * Latitude and longitude as doubles default to 0.0 when never set, which cannot be told apart
     * from a real zero coordinate.
     */
    private double lat;
    private double lon;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }
}
