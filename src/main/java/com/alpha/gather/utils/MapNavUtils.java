/*
 * Launches route navigation in an installed third-party map app. Each open method asks
 * checkMapAppsIsExist whether its package is installed. If it is, the method starts a VIEW intent
 * whose URI carries the destination name and coordinates; if not, it shows a not-installed message
 * through App's showMessage. isNotExistMap runs the same check across all three packages.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;

import com.alpha.gather.App;

/**
 * 第三方地图导航
 */
public class MapNavUtils {

    public static final String MAP_GAODE_PKG = "com.autonavi.minimap";//高德
    public static final String MAP_BAIDU_PKG = "com.baidu.BaiduMap";
    public static final String MAP_TENCENT_PKG = "com.tencent.map";

    /**
     * 开启高德地图
     */
    public static void openGaoDeMap(double dlat, double dlon, String dname, Context context) {
        if (checkMapAppsIsExist(context, MAP_GAODE_PKG)) {
            Intent intent = new Intent("android.intent.action.VIEW");
            // Pinning the package sends the route URI to this app; the Baidu and Tencent intents
            // rely on their URI scheme alone.
            intent.setPackage(MAP_GAODE_PKG);
            intent.addCategory("android.intent.category.DEFAULT");
            intent.setData(Uri.parse("androidamap://route?sourceApplication=2131755047" + "&sname=我的位置" + "&dlat=" + dlat + "&dlon=" + dlon + "&dname=" + dname + "&dev=0&t=0"));
            // Without NEW_TASK, startActivity from a non-Activity context such as the application
            // context throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            App.getContext().showMessage("高德地图未安装");
        }
    }

    /*
     * 百度地图
     * */
    public static void openBaiduMap(double slat, double slon, String sname, Context context) {
        if (checkMapAppsIsExist(context, MAP_BAIDU_PKG)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Doubles are appended as Java prints them, e.g. 30.25 and 120.1 give
            // latlng:30.25,120.1.
            intent.setData(Uri.parse("baidumap://map/direction?origin=我的位置" + "&destination=name:" + sname + "|latlng:" + slat + "," + slon));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            App.getContext().showMessage("百度地图未安装");
        }
    }

    /**
     * 腾讯地图
     */
    public static void openTencent(double slat, double slon, String sname, Context context) {
        if (checkMapAppsIsExist(context, MAP_TENCENT_PKG)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("qqmap://map/routeplan?from=" + "我的位置" + "&fromcoord=0,0" + "&to=" + sname + "&tocoord=" + slat + "," + slon + "&policy=0&referer=myapp"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            App.getContext().showMessage("腾讯地图未安装");
        }
    }

    /**
     * 判断APP包是否在设备上存在
     *
     * @return true:存在  false:不存在
     */
    public static boolean checkMapAppsIsExist(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            // getPackageInfo throws when the package is absent; every exception is caught and
            // reported as false.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    public static boolean isNotExistMap(Context context) {
        // True only when none of the three packages is found; evaluation stops at the first
        // installed one.
        if (!checkMapAppsIsExist(context, MAP_BAIDU_PKG) && !checkMapAppsIsExist(context, MAP_GAODE_PKG)
                && !checkMapAppsIsExist(context, MAP_TENCENT_PKG)) {
            return true;
        } else {
            return false;
        }
    }

}
