/*
 * Describes one merchant entry for a list, covering its id, picture, name, address, industry,
 * description and distance. It reports a fixed item type through its MultipleItem override, and no
 * accessor checks its input.
 */
package com.alpha.gather.entity.cousumgold;

import com.alpha.gather.entity.MultipleItem;

public class MerchantCousumer extends MultipleItem{
    /**
     * Six package-private String fields declared together, all null until set.
     */
    String merchantId,merchantPic,merchantName,addressDetail,industryName,desc;
    /**
     * The distance and distanceStr fields are independent. setDistance does not refresh
     * distanceStr, so after setDistance(1500) the text still holds whatever was last passed to
     * setDistanceStr.
     */
    long distance;
    String distanceStr;

    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public void setMerchantPic(String merchantPic) {
        this.merchantPic = merchantPic;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getIndustryName() {
        return industryName;
    }

    public void setIndustryName(String industryName) {
        this.industryName = industryName;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public long getDistance() {
        return distance;
    }

    public void setDistance(long distance) {
        this.distance = distance;
    }

    public String getDistanceStr() {
        return distanceStr;
    }

    public void setDistanceStr(String distanceStr) {
        this.distanceStr = distanceStr;
    }

    /**
     * Returns 70 for every instance, which differs from the 61 that CouponPackItem returns.
     */
    @Override
    public int getItemType() {
        return 70;
    }
}
