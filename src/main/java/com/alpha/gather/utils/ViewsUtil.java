/*
 * Two small view helpers: one hides the soft keyboard for whichever window currently holds focus,
 * and the other draws a view's current appearance into a Bitmap through BitmapHelper.
 */
package com.alpha.gather.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * View 相关
 */
public class ViewsUtil {

    /**
     * 收起软键盘（当前有焦点的 View 所在窗口）
     */
    public static void closeSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        // When nothing has focus, the decor view still supplies this activity's window token, so
        // the hide request always has a window to target.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 把 View 当前的样子画成 Bitmap（如保存二维码图片）
     */
    public static Bitmap viewConversionBitmap(View view) {
        return BitmapHelper.getViewBitmap(view);
    }
}
