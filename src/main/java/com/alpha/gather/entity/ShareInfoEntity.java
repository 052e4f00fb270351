/*
 * Carries a user profile made of basic identity, several counts and award amounts kept as text,
 * four role flags, an award graph object and a list of key-value identity entries. Some fields are
 * declared after the accessors, which makes no difference to Java or to a reflection-based mapper.
 */
package com.alpha.gather.entity;

import java.util.List;

public class ShareInfoEntity {

    private String profilePic;
    private String username;
    private String phoneNum;
    private String areaAgentMerchantCount;
    private String attractInvestmentTradingAreaCount;

    public String getAttractInvestmentTradingAreaCount() {
        return attractInvestmentTradingAreaCount;
    }

    public void setAttractInvestmentTradingAreaCount(String attractInvestmentTradingAreaCount) {
        this.attractInvestmentTradingAreaCount = attractInvestmentTradingAreaCount;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAreaAgentMerchantCount() {
        return areaAgentMerchantCount;
    }

    public void setAreaAgentMerchantCount(String areaAgentMerchantCount) {
        this.areaAgentMerchantCount = areaAgentMerchantCount;
    }

    /**
     * Reads tradingAreaMerchantCount, declared further down; field order in the class body does
     * not affect access.
     */
    public String getTradingAreaMerchantCount() {
        return tradingAreaMerchantCount;
    }

    public void setTradingAreaMerchantCount(String tradingAreaMerchantCount) {
        this.tradingAreaMerchantCount = tradingAreaMerchantCount;
    }

    /**
     * Unlike PersonalCenter, these award and referrer values are strings, so code copying between
     * the two types must convert, e.g. parse "5" to 5 for memberReferrerDirect.
     */
    private String tradingAreaMerchantCount;
    private String allAward;
    private String award;
    private String memberReferrerDirect;
    private String offlineReferrerDirect;
    private String onlineReferrerDirect;

    /**
     * Four independent role flags; nothing here prevents several being true at once, and each
     * defaults to false when absent.
     */
    private boolean areaAgent;
    private boolean attractInvestment;
    private boolean iron;
    private boolean tradingArea;

    /**
     * awardGraph and identityList have no initializers and stay null when absent, so check them
     * before use.
     */
    private AwardGraphBean awardGraph;
    private List<IdentityListBean> identityList;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getAllAward() {
        return allAward;
    }

    public void setAllAward(String allAward) {
        this.allAward = allAward;
    }

    public String getAward() {
        return award;
    }

    public void setAward(String award) {
        this.award = award;
    }

    public String getMemberReferrerDirect() {
        return memberReferrerDirect;
    }

    public void setMemberReferrerDirect(String memberReferrerDirect) {
        this.memberReferrerDirect = memberReferrerDirect;
    }

    public String getOfflineReferrerDirect() {
        return offlineReferrerDirect;
    }

    public void setOfflineReferrerDirect(String offlineReferrerDirect) {
        this.offlineReferrerDirect = offlineReferrerDirect;
    }

    public String getOnlineReferrerDirect() {
        return onlineReferrerDirect;
    }

    public void setOnlineReferrerDirect(String onlineReferrerDirect) {
        this.onlineReferrerDirect = onlineReferrerDirect;
    }

    public AwardGraphBean getAwardGraph() {
        return awardGraph;
    }

    public void setAwardGraph(AwardGraphBean awardGraph) {
        this.awardGraph = awardGraph;
    }

    public boolean isAreaAgent() {
        return areaAgent;
    }

    public void setAreaAgent(boolean areaAgent) {
        this.areaAgent = areaAgent;
    }

    public boolean isAttractInvestment() {
        return attractInvestment;
    }

    public void setAttractInvestment(boolean attractInvestment) {
        this.attractInvestment = attractInvestment;
    }

    public boolean isIron() {
        return iron;
    }

    public void setIron(boolean iron) {
        this.iron = iron;
    }

    public boolean isTradingArea() {
        return tradingArea;
    }

    public void setTradingArea(boolean tradingArea) {
        this.tradingArea = tradingArea;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this entity.
     */
    public List<IdentityListBean> getIdentityList() {
        return identityList;
    }

    public void setIdentityList(List<IdentityListBean> identityList) {
        this.identityList = identityList;
    }

    /**
     * Each entry is a key and value pair of strings. Duplicate keys can coexist because the list
     * does not index them, so a caller scanning for a key gets whichever match it reaches first.
     */
    public static class IdentityListBean {

        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
