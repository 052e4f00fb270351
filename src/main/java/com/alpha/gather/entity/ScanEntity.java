/*
 * Models a response with an isAttractInvestment flag and a nested AttractInvestmentInfoBean
 * carrying a person's id, name and phone number as strings.
 */
package com.alpha.gather.entity;

public class ScanEntity {

    /**
     * The field keeps the is prefix, so its accessors are getIsAttractInvestment and
     * setIsAttractInvestment, and a field-name-based mapping uses the key isAttractInvestment.
     */
    private boolean isAttractInvestment;
    /**
     * May be null; nothing here ties it to the flag, so check for null even when the flag is true.
     */
    private AttractInvestmentInfoBean attractInvestmentInfo;

    public boolean getIsAttractInvestment() {
        return isAttractInvestment;
    }

    public void setIsAttractInvestment(boolean isAttractInvestment) {
        this.isAttractInvestment = isAttractInvestment;
    }

    public AttractInvestmentInfoBean getAttractInvestmentInfo() {
        return attractInvestmentInfo;
    }

    public void setAttractInvestmentInfo(AttractInvestmentInfoBean attractInvestmentInfo) {
        this.attractInvestmentInfo = attractInvestmentInfo;
    }

    /**
     * Static nested, so it can be created without a ScanEntity instance; all three values are
     * plain strings, the phone number included.
     */
    public static class AttractInvestmentInfoBean {
        private String attractInvestmentPersonId;
        private String attractInvestmentPersonName;
        private String attractInvestmentPersonPhoneNum;

        public String getAttractInvestmentPersonId() {
            return attractInvestmentPersonId;
        }

        public void setAttractInvestmentPersonId(String attractInvestmentPersonId) {
            this.attractInvestmentPersonId = attractInvestmentPersonId;
        }

        public String getAttractInvestmentPersonName() {
            return attractInvestmentPersonName;
        }

        public void setAttractInvestmentPersonName(String attractInvestmentPersonName) {
            this.attractInvestmentPersonName = attractInvestmentPersonName;
        }

        public String getAttractInvestmentPersonPhoneNum() {
            return attractInvestmentPersonPhoneNum;
        }

        public void setAttractInvestmentPersonPhoneNum(String attractInvestmentPersonPhoneNum) {
            this.attractInvestmentPersonPhoneNum = attractInvestmentPersonPhoneNum;
        }
    }
}
