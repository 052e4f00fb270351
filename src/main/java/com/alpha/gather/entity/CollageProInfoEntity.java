/*
 * Read-only group-buy product detail. It covers media (main picture, picture list, optional video
 * and its cover), prices and sales as strings, HTML details, specification and session rows as
 * KeyValusEntity, and schedule, reservation and team information. The booleans activeTeam and
 * teamInAction default to false when absent. Missing data therefore reads as "cannot open a team"
 * and "not currently grouping".
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团商品详情
 */
public class CollageProInfoEntity implements Serializable {
    private String productName;
    private String pic;
    private List<String> pics;
    /**
     * productVideo pairs with productVideoPic as the video URL and its cover, and either one may
     * be null.
     */
    private String productVideo;
    private String productVideoPic;
    /**
     * Prices are strings, so the caller parses them before comparing price with vipPrice.
     */
    private String price;
    private String vipPrice;
    private String salesVolume;
    private String introduction;
    /**
     * 商品详情(HTML)
     */
    private String productDetails;
    private List<KeyValusEntity> specification;
    /**
     * Session rows are label and value pairs kept apart from the activeDateInfo and activeTimeInfo
     * text.
     */
    private List<KeyValusEntity> actionTimesList;
    private String activeDateInfo;
    private String activeTimeInfo;
    /**
     * 下一场开始时间, 格式 yyyy-MM-dd HH:mm:ss
     */
    private String nextActiveTime;
    /**
     * Being a string, nextActiveTime must be parsed with the pattern noted above to get a time,
     * and text in any other format will not parse with it.
     */
    private String reserveCount;
    private String reserveTimeRange;
    private String teamIntroduction;
    private List<String> teamUserPics;
    /**
     * 当前能否开团, 不能时原因见 activeTeamReason
     */
    private boolean activeTeam;
    private String activeTeamReason;
    private boolean teamInAction;//是否正在拼团

    public String getProductName() {
        return productName;
    }

    public String getPic() {
        return pic;
    }

    public List<String> getPics() {
        return pics;
    }

    public String getProductVideo() {
        return productVideo;
    }

    public String getProductVideoPic() {
        return productVideoPic;
    }

    public String getPrice() {
        return price;
    }

    public String getVipPrice() {
        return vipPrice;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getProductDetails() {
        return productDetails;
    }

    public List<KeyValusEntity> getSpecification() {
        return specification;
    }

    public List<KeyValusEntity> getActionTimesList() {
        return actionTimesList;
    }

    public String getActiveDateInfo() {
        return activeDateInfo;
    }

    public String getActiveTimeInfo() {
        return activeTimeInfo;
    }

    public String getNextActiveTime() {
        return nextActiveTime;
    }

    public String getReserveCount() {
        return reserveCount;
    }

    public String getReserveTimeRange() {
        return reserveTimeRange;
    }

    public String getTeamIntroduction() {
        return teamIntroduction;
    }

    public List<String> getTeamUserPics() {
        return teamUserPics;
    }

    public boolean isActiveTeam() {
        return activeTeam;
    }

    public String getActiveTeamReason() {
        return activeTeamReason;
    }

    public boolean isTeamInAction() {
        return teamInAction;
    }
}
