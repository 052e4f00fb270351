/*
 * Groups a team summary with a list of DataBean member rows; the summary holds level texts,
 * display texts, a profile picture, validDirect, validTeam and a rule link. DataBean joins the
 * MultipleItem hierarchy through getItemType. Fields are declared at scattered positions among the
 * accessors, but each has one getter and setter that store values unchanged. Neither class
 * implements Serializable, unlike SignInfoEntity and StraigtOrderInfoEntity.
 */
package com.alpha.gather.entity;

import java.util.List;

public class TeamInviteEntity {

    private String teamLevel;
    /**
     * Held as a String rather than a boolean, and nothing here interprets its content.
     */
    private String canEditTeamLevel;
    private String value;
    private String username;
    private String teamLevelShow;
    private String profilePic;

    public String getTeamLevel() {
        return teamLevel;
    }

    public void setTeamLevel(String teamLevel) {
        this.teamLevel = teamLevel;
    }

    public String getCanEditTeamLevel() {
        return canEditTeamLevel;
    }

    public void setCanEditTeamLevel(String canEditTeamLevel) {
        this.canEditTeamLevel = canEditTeamLevel;
    }

    /**
     * The data accessors appear above the field declaration, which Java allows. The list is stored
     * and returned by reference, not copied.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Stays null until setData is called, so an empty list and an unset list remain distinct
     * states for callers.
     */
    private List<DataBean> data;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getTeamLevelShow() {
        return teamLevelShow;
    }

    public void setTeamLevelShow(String teamLevelShow) {
        this.teamLevelShow = teamLevelShow;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getValidDirect() {
        return validDirect;
    }

    public void setValidDirect(String validDirect) {
        this.validDirect = validDirect;
    }

    public String getValidTeam() {
        return validTeam;
    }

    public void setValidTeam(String validTeam) {
        this.validTeam = validTeam;
    }

    /**
     * validDirect and validTeam are text rather than numbers or flags. teamRuleUrl is kept as
     * given, with no format check.
     */
    private String validDirect;
    private String validTeam;
    private String teamRuleUrl;

    public String getTeamRuleUrl() {
        return teamRuleUrl;
    }

    public void setTeamRuleUrl(String teamRuleUrl) {
        this.teamRuleUrl = teamRuleUrl;
    }

    /**
     * One member row. Extending MultipleItem lets these objects sit in collections typed by
     * MultipleItem. Its getItemType constant differs from WebStoreItem's, so code that branches on
     * the item type can treat the two kinds differently.
     */
    public static class DataBean extends MultipleItem {

        private String username;

        public String getProfilePic() {
            return profilePic;
        }

        public void setProfilePic(String profilePic) {
            this.profilePic = profilePic;
        }

        private String profilePic;
        private String referrerLevel;
        private String phoneNum;
        private String teamLevel;
        /**
         * own and valid are primitive booleans, so they read false until set, while the String
         * fields read null.
         */
        private boolean own;
        /**
         * The accessors are getpPhoneNum and setpPhoneNum. Under JavaBean naming these give the
         * property pPhoneNum, and changing them to getPPhoneNum would give PPhoneNum instead.
         */
        private String pPhoneNum;
        private String teamLevelShow;
        private String referrerLevelShow;
        private boolean valid;

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getReferrerLevel() {
            return referrerLevel;
        }

        public void setReferrerLevel(String referrerLevel) {
            this.referrerLevel = referrerLevel;
        }

        public String getReferrerLevelShow() {
            return referrerLevelShow;
        }

        public void setReferrerLevelShow(String referrerLevelShow) {
            this.referrerLevelShow = referrerLevelShow;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public void setPhoneNum(String phoneNum) {
            this.phoneNum = phoneNum;
        }

        public String getTeamLevel() {
            return teamLevel;
        }

        public void setTeamLevel(String teamLevel) {
            this.teamLevel = teamLevel;
        }

        public String getTeamLevelShow() {
            return teamLevelShow;
        }

        public void setTeamLevelShow(String teamLevelShow) {
            this.teamLevelShow = teamLevelShow;
        }

        public boolean isOwn() {
            return own;
        }

        public void setOwn(boolean own) {
            this.own = own;
        }

        public String getpPhoneNum() {
            return pPhoneNum;
        }

        public void setpPhoneNum(String pPhoneNum) {
            this.pPhoneNum = pPhoneNum;
        }

        public boolean isValid() {
            return valid;
        }

        public void setValid(boolean valid) {
            this.valid = valid;
        }

        /**
         * Returns the same fixed constant for every DataBean regardless of its fields, so all
         * member rows share one item type.
         */
        @Override
        public int getItemType() {
            return 30583;
        }
    }

}
