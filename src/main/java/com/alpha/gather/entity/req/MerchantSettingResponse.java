/*
 * Read-only merchant data loaded to prefill the edit form. It mirrors MerchantReq field for field,
 * but images come back as FileResponse objects, and it carries display fields (industryName,
 * industryNameTwo, areaName) next to the ids. To resubmit, values must be copied into
 * MerchantReq's plain strings, and the display fields are dropped because MerchantReq has nowhere
 * to hold them.
 */
package com.alpha.gather.entity.req;

import com.alpha.gather.entity.FileResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 商家资料(编辑页回显)
 */
public class MerchantSettingResponse implements Serializable {
    private String name;
    private String phoneNum;
    /**
     * The single cover image is a FileResponse here, while MerchantReq takes only a string for it.
     */
    private FileResponse pic;
    private String industryIdTwo;
    /**
     * Display names with no counterpart in MerchantReq.
     */
    private String industryName;
    private String industryNameTwo;
    private String realName;
    private String contactName;
    private String contactPhone;
    private String countyCode;
    /**
     * Area text for countyCode; only countyCode is sent back.
     */
    private String areaName;
    private String addressDetail;
    private String lat;
    private String lon;
    private String operateStartTime;
    private String operateEndTime;
    private List<String> partnerList;
    private List<String> featureLabels;
    private List<String> addressLabels;
    private String pointRate;
    private String introduction;
    private String featureProduct;
    /**
     * Both image lists hold FileResponse objects, while the request side takes List<String>.
     */
    private List<FileResponse> pics;
    private List<FileResponse> qualifications;
    private boolean pledge;

    public String getName() {
        return name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public FileResponse getPic() {
        return pic;
    }

    public String getIndustryIdTwo() {
        return industryIdTwo;
    }

    public String getIndustryName() {
        return industryName;
    }

    public String getIndustryNameTwo() {
        return industryNameTwo;
    }

    public String getRealName() {
        return realName;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public String getLat() {
        return lat;
    }

    public String getLon() {
        return lon;
    }

    public String getOperateStartTime() {
        return operateStartTime;
    }

    public String getOperateEndTime() {
        return operateEndTime;
    }

    public List<String> getPartnerList() {
        return partnerList;
    }

    public List<String> getFeatureLabels() {
        return featureLabels;
    }

    public List<String> getAddressLabels() {
        return addressLabels;
    }

    public String getPointRate() {
        return pointRate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getFeatureProduct() {
        return featureProduct;
    }

    public List<FileResponse> getPics() {
        return pics;
    }

    public List<FileResponse> getQualifications() {
        return qualifications;
    }

    public boolean isPledge() {
        return pledge;
    }
}
