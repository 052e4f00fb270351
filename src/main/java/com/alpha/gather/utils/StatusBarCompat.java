/*
 * Sets an Activity's status bar to a color value on Lollipop and later; older versions are left
 * unchanged.
 */
package com.alpha.gather.utils;

import android.app.Activity;
import android.os.Build;
import android.view.WindowManager;

/**
 * 状态栏颜色（5.0 起由窗口直接着色）
 */
public class StatusBarCompat {

    /**
     * color 为颜色值（不是资源 id）
     */
    public static void compat(Activity activity, int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Window.setStatusBarColor only takes effect when the translucent flag is cleared and
            // the window draws system bar backgrounds.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
