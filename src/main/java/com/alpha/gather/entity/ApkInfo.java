/*
 * Plain holder for an installed app's icon, display name and package. The constructor sets only
 * the icon and name, so pkg stays null until setPkg is called.
 */
package com.alpha.gather.entity;

import android.graphics.drawable.Drawable;

/**
 * 手机上已安装的应用(导航用地图应用): 图标、名称、包名
 */
public class ApkInfo {
    private Drawable appIcon;
    private String appName;
    private String pkg;

    public ApkInfo(Drawable appIcon, String appName) {
        this.appIcon = appIcon;
        this.appName = appName;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPkg() {
        return pkg;
    }

    public void setPkg(String pkg) {
        this.pkg = pkg;
    }
}
