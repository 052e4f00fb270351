/*
 * One notice row with read-only text fields and two forms of time: a display string and a numeric
 * timestamp.
 */
package com.alpha.gather.entity;

/**
 * 公告通知单个数据
 */
public class NoticeItem extends MultipleItem {
    private String title;
    private String head;
    private String digest;
    private String body;
    private String companyName;
    private String time;
    /**
     * long timestamp defaults to 0 when not filled, independent of the time string.
     */
    private long timestamp;

    @Override
    public int getItemType() {
        // Always TYPE_NOTICE_ITEM.
        return TYPE_NOTICE_ITEM;
    }

    public String getTitle() {
        return title;
    }

    public String getHead() {
        return head;
    }

    public String getDigest() {
        return digest;
    }

    public String getBody() {
        return body;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getTime() {
        return time;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
