/*
 * Converts dp to pixels and returns the default display, using the application context from App
 * unless a context is passed.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.alpha.gather.App;

/**
 * 屏幕尺寸与 dp/px 换算
 */
public class DisplayUtils {

    /**
     * dp 转 px（四舍五入），按应用的屏幕密度
     */
    public static int dp2px(float dpValue) {
        return dp2px(App.getContext(), dpValue);
    }

    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to nearest: 15dp at density 1.5 is 22.5, which
        // becomes 23px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 默认屏幕，用于取屏幕宽高
     */
    public static Display getDisplay() {
        WindowManager windowManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
        return windowManager.getDefaultDisplay();
    }
}
