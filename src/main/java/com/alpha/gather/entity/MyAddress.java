/*
 * Mutable holder for a point picked on the map: area text, detail text, a code and coordinates.
 * Latitude and longitude are kept as strings, so callers convert them before any numeric use.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 地图选点得到的地址
 */
public class MyAddress implements Serializable {
    /**
     * areaAddress is the broad area and areaDetail the finer text; both are free strings.
     */
    private String areaAddress;
    private String areaDetail;
    /**
     * code is stored as given; nothing here checks its format.
     */
    private String code;
    private String latitude;
    private String longitude;

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAreaDetail() {
        return areaDetail;
    }

    public void setAreaDetail(String areaDetail) {
        this.areaDetail = areaDetail;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
