// Stand-in for the Baidu search SDK's PoiInfo: plain stand-in (one place of a search answer).
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

/**
 * Bare getters and setters over nine fields; the Baidu SDK's PoiInfo carries more, such as the POI
 * type.
 */
public class PoiInfo {
    private String name;
    private String uid;
    private String address;
    private String province;
    private String city;
    private String area;
    private String phoneNum;
    private String postCode;
    private LatLng location;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public LatLng getLocation() {
        return location;
    }

    public void setLocation(LatLng location) {
        this.location = location;
    }
}
