/*
 * Serves both as the edit payload, filled through setters, and as a loaded address carrying an id
 * and a location. lat and lon have only setters and location has only a getter, so coordinates
 * never round-trip through the same field.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 收货地址
 */
public class MyReceiveAddress implements Serializable {
    /**
     * id has no setter, so an address built here has a null id.
     */
    private String id;
    private String name;
    private String phoneNum;
    /**
     * areaCode and areaAddress are set separately; nothing here keeps them in step.
     */
    private String areaCode;
    private String areaAddress;//省市区
    private String addressDetail;
    private String addressLabel;//地址标签
    private String defaulted;//是否默认地址
    /**
     * 新增/修改时提交的坐标; 查询结果的坐标在 location 中
     */
    private String lat;
    private String lon;
    /**
     * Null unless filled, so check it before reading lat or lon from it.
     */
    private LocationBean location;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaAddress() {
        return areaAddress;
    }

    public void setAreaAddress(String areaAddress) {
        this.areaAddress = areaAddress;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressLabel() {
        return addressLabel;
    }

    public void setAddressLabel(String addressLabel) {
        this.addressLabel = addressLabel;
    }

    /**
     * defaulted is a string, not a boolean; the accepted values are set by callers.
     */
    public String getDefaulted() {
        return defaulted;
    }

    public void setDefaulted(String defaulted) {
        this.defaulted = defaulted;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public LocationBean getLocation() {
        return location;
    }

    /**
     * 地址坐标
     */
    public static class LocationBean implements Serializable {
        /**
         * Nested coordinates are strings, unlike the doubles in MerchantDetail's location.
         */
        private String lat;
        private String lon;

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }
    }
}
