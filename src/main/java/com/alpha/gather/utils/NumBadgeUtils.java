/*
 * Sets the launcher icon badge count through two vendor channels. One is a content provider call
 * with the count in a Bundle; the other is a broadcast naming the app's package and launcher
 * activity.
 */
package com.alpha.gather.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * 桌面图标角标（OPPO、vivo 桌面各自的接口；其他桌面由 ShortcutBadger 处理）
 */
public class NumBadgeUtils {

    /**
     * OPPO 桌面：调用桌面的角标 ContentProvider。不是 OPPO 桌面时没有这个 Provider，忽略。
     */
    public static void setBadgeNumberOppo(Context context, int number) {
        try {
            Bundle extras = new Bundle();
            extras.putInt("app_badge_count", number);
            context.getContentResolver().call(Uri.parse("content://com.android.badge/badge"), "setAppBadgeCount", null, extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * vivo 桌面：发送改角标的广播，带包名和启动页类名。
     */
    public static void setBadgeNumberVivo(Context context, int number) {
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // Without a launch intent there is no launcher activity class to name, so nothing is sent.
        if (launchIntent == null) {
            return;
        }
        ComponentName launcher = launchIntent.getComponent();
        Intent intent = new Intent("launcher.action.CHANGE_APPLICATION_NOTIFICATION_NUM");
        intent.putExtra("packageName", context.getPackageName());
        intent.putExtra("className", launcher.getClassName());
        intent.putExtra("notificationNum", number);
        context.sendBroadcast(intent);
    }
}
