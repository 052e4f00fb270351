/*
 * Write-only request for submitting merchant data: the form fills it through setters, and no
 * getters are declared. Images go as plain strings here, whereas MerchantSettingResponse returns
 * them as FileResponse objects and adds display names, so code that reuses loaded data has to map
 * between the two shapes.
 */
package com.alpha.gather.entity.req;

import java.io.Serializable;
import java.util.List;

/**
 * 提交商家资料的参数
 */
public class MerchantReq implements Serializable {
    private String merchantId;
    private String name;
    private String phoneNum;
    private String pic;
    /**
     * Only the second-level industry id is sent; the edit response also carries both industry
     * names, which have no field here.
     */
    private String industryIdTwo;
    private String realName;//支付宝实名
    private String contactName;
    private String contactPhone;
    private String countyCode;
    private String addressDetail;
    /**
     * Coordinates travel as text, with no range or format check here.
     */
    private String lat;
    private String lon;
    /**
     * Opening hours are text in whatever format the form supplies.
     */
    private String operateStartTime;
    private String operateEndTime;
    /**
     * The list setters store the caller's list itself, not a copy, so later changes to that list
     * show up in this request.
     */
    private List<String> partnerList;
    private List<String> featureLabels;
    private List<String> addressLabels;
    /**
     * Point rate as text, unchecked.
     */
    private String pointRate;
    private String introduction;
    private String featureProduct;
    private List<String> pics;
    private List<String> qualifications;
    /**
     * Stays false until setPledge(true) is called.
     */
    private boolean pledge;//是否同意承诺

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setIndustryIdTwo(String industryIdTwo) {
        this.industryIdTwo = industryIdTwo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    public void setOperateStartTime(String operateStartTime) {
        this.operateStartTime = operateStartTime;
    }

    public void setOperateEndTime(String operateEndTime) {
        this.operateEndTime = operateEndTime;
    }

    public void setPartnerList(List<String> partnerList) {
        this.partnerList = partnerList;
    }

    public void setFeatureLabels(List<String> featureLabels) {
        this.featureLabels = featureLabels;
    }

    public void setAddressLabels(List<String> addressLabels) {
        this.addressLabels = addressLabels;
    }

    public void setPointRate(String pointRate) {
        this.pointRate = pointRate;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setFeatureProduct(String featureProduct) {
        this.featureProduct = featureProduct;
    }

    public void setPics(List<String> pics) {
        this.pics = pics;
    }

    public void setQualifications(List<String> qualifications) {
        this.qualifications = qualifications;
    }

    public void setPledge(boolean pledge) {
        this.pledge = pledge;
    }
}
