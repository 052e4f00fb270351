/*
 * Holds the logged-in user's profile and credentials. Identity fields (id, token, third-party ids)
 * have only getters, while username, phone, picture and the verification flag have setters so they
 * can be updated locally after an edit.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 登录用户, 以 JSON 存在 SharedPreferences 中
 */
public class User implements Serializable {
    /**
     * A primitive long, so a missing id reads as 0 rather than null.
     */
    private long selfId;
    /**
     * The token has no setter, so a new token needs a new User instance.
     */
    private String token;
    private String username;
    private String phoneNum;
    private String profilePic;
    private String pid;//推荐人
    private String openId;//微信 openId
    private String aliUserId;//支付宝用户 id
    private boolean bindIdCard;//是否已实名认证
    private boolean onlineUser;

    public long getSelfId() {
        return selfId;
    }

    public String getToken() {
        return token;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public String getPid() {
        return pid;
    }

    public String getOpenId() {
        return openId;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public boolean isBindIdCard() {
        return bindIdCard;
    }

    public void setBindIdCard(boolean bindIdCard) {
        this.bindIdCard = bindIdCard;
    }

    public boolean isOnlineUser() {
        return onlineUser;
    }
}
