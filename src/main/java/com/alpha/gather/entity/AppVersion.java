/*
 * Read-only version record. versionCode is an int that defaults to 0 when absent, while the name,
 * notes and URL stay null.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 最新版本信息; versionCode 大于本机版本号时提示更新
 */
public class AppVersion implements Serializable {
    private String versionName;
    private int versionCode;
    private String content;//更新说明
    private String url;//下载地址

    public String getVersionName() {
        return versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }
}
