/*
 * Holds one banner or pushed message. The title and picture are for display. type and body tell
 * callers where a tap leads, and params carries the group-buying state for such entries. Only
 * type, title and body have setters; the rest are read-only here.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 轮播图 / 推送消息: type 决定点击后的跳转, body 为跳转参数
 */
public class HomeBanner implements Serializable {
    private String type;
    private String title;
    private String body;
    private String pic;
    private String recordId;//消息记录 id
    private ParamsBean params;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getPic() {
        return pic;
    }

    public String getRecordId() {
        return recordId;
    }

    public ParamsBean getParams() {
        return params;
    }

    /**
     * 拼团活动参数
     */
    public static class ParamsBean implements Serializable {
        /**
         * Kept as a string, so any time parsing happens in the caller.
         */
        private String nextActiveTime;
        private boolean teamInAction;

        public String getNextActiveTime() {
            return nextActiveTime;
        }

        public boolean isTeamInAction() {
            return teamInAction;
        }
    }
}
