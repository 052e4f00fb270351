/*
 * Read-only data for opening a trading area. It holds the applicant's name, sex, phone and ID card
 * number, the recruiter's name and phone, the order money and the agreement text. There are no
 * setters, so every field is filled by deserialization and stays null when absent.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 开通商圈: 协议内容及申请人、招商人信息
 */
public class BuniessCiecleXieYiEntity implements Serializable {
    private String name;
    private String sex;
    private String phoneNum;
    private String cardNum;//身份证号
    private String attractInvestmentPersonName;
    private String attractInvestmentPersonPhoneNum;
    /**
     * Kept as a string, so the caller formats or parses it.
     */
    private String attractInvestmentOrderMoney;
    private String tradingAreaProtocol;//商圈协议

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public String getCardNum() {
        return cardNum;
    }

    public String getAttractInvestmentPersonName() {
        return attractInvestmentPersonName;
    }

    public String getAttractInvestmentPersonPhoneNum() {
        return attractInvestmentPersonPhoneNum;
    }

    public String getAttractInvestmentOrderMoney() {
        return attractInvestmentOrderMoney;
    }

    public String getTradingAreaProtocol() {
        return tradingAreaProtocol;
    }
}
