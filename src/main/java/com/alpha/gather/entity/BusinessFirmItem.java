/*
 * Company member row for a multi-type list that always reports TYPE_BUSINESS_FIRM_ITEM. It holds
 * the username, phone, registration time and two flag fields, all read as strings.
 */
package com.alpha.gather.entity;

/**
 * 公司信息单个数据
 */
public class BusinessFirmItem extends MultipleItem {
    private String username;
    private String phoneNum;
    private String registTime;
    /**
     * indirect and isMerchant are strings, not booleans, so callers compare their text values.
     */
    private String indirect;
    private String isMerchant;

    @Override
    public int getItemType() {
        return TYPE_BUSINESS_FIRM_ITEM;
    }

    public String getUsername() {
        return username;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getRegistTime() {
        return registTime;
    }

    public String getIndirect() {
        return indirect;
    }

    public String getIsMerchant() {
        return isMerchant;
    }
}
