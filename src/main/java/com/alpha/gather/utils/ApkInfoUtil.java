/*
 * Looks up an installed package by name through the application context's PackageManager and wraps
 * its label, icon and package name in an ApkInfo. When the package isn't installed, the lookup
 * exception is printed and null is returned, so callers must check for null.
 */
package com.alpha.gather.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.alpha.gather.App;
import com.alpha.gather.entity.ApkInfo;

public class ApkInfoUtil {
    /**
     * 获取 ApkInfo
     *
     * @param pkgName 指定包名
     */
    public static ApkInfo getApkInfo(String pkgName) {
        PackageManager pm = App.getContext().getPackageManager();
        ApkInfo info;
        // 获取到包的信息
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo(pkgName,
                    PackageManager.GET_META_DATA);
            //通过ApplicationInfo,获取label
            String appLabel = (String) pm.getApplicationLabel(applicationInfo);
            //通过ApplicationInfo获取Icon图标
            Drawable appIcon = pm.getApplicationIcon(applicationInfo);

            info = new ApkInfo(appIcon, appLabel);
            info.setPkg(pkgName);
            return info;
        } catch (PackageManager.NameNotFoundException e) {
            // 找不到包的异常，不需要处理
            e.printStackTrace();
        }
        return null;
    }
}
