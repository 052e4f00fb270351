/*
 * Enum of award categories whose code string equals the constant's name, so getCode and name()
 * return the same text.
 */
package com.alpha.gather.entity;

/**
 * 奖励类型, code 与接口返回的 type 对应
 */
public enum AwardType {
    /** 商家推荐 */
    MERCHANT_REFERRAL("MERCHANT_REFERRAL"),
    /** 会员推荐 */
    MEMBER_REFERRAL("MEMBER_REFERRAL"),
    /** 网店推荐 */
    ONLINE_REFERRAL("ONLINE_REFERRAL"),
    /** 网店月薪 */
    ONLINE_MONTH_SALARY("ONLINE_MONTH_SALARY"),
    /** 商圈 */
    TRADING_AREA("TRADING_AREA"),
    /** 区域代理 */
    AREA_AGENT("AREA_AGENT"),
    /** 招商 */
    ATTRACT_INVESTMENT("ATTRACT_INVESTMENT");

    /**
     * Set once in the constructor and never reassigned.
     */
    private String code;

    AwardType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
