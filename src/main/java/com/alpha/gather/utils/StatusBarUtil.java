/*
 * Static helpers that change an Activity's status bar: dark icons, a solid color, or a transparent
 * bar over content with a placeholder view painted instead. Each change is guarded by the API
 * level that added it, so older devices skip it.
 */
package com.alpha.gather.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏颜色与图标深浅
 */
public class StatusBarUtil {

    /**
     * 状态栏图标、文字改为深色（浅色背景时用，6.0 起）
     */
    public static void statusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decorView = activity.getWindow().getDecorView();
            // OR-ing keeps the flags already set on the decor view.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * 去掉状态栏的半透明，由窗口自己画状态栏背景
     */
    public static void cleanStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        }
    }

    /**
     * 状态栏背景色，colorId 为颜色资源
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 页面顶部自带一个状态栏占位 View（statusBar）时用：内容延伸到状态栏下面、状态栏透明，
     * 占位 View 设为状态栏的高度并涂上 colorId 颜色，各页面（如首页各 tab）各自显示自己的颜色。
     */
    public static void setStatusBarColor(Activity activity, View statusBar, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility()
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
            ViewGroup.LayoutParams layoutParams = statusBar.getLayoutParams();
            // The placeholder takes the bar's exact height, so the content below starts where the
            // bar ends.
            layoutParams.height = getStatusBarHeight(activity);
            statusBar.setLayoutParams(layoutParams);
        }
        // Runs on every version; below Lollipop the placeholder keeps its layout height but still
        // gets the color.
        statusBar.setBackgroundColor(ContextCompat.getColor(activity, colorId));
    }

    private static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the system has no such dimension, and the height then falls
        // back to 0.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
