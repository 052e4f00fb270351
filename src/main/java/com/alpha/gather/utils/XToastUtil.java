/*
 * Shows a short toast, either from a ready string or from a string resource id resolved against
 * the given context.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast 提示
 */
public class XToastUtil {

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
