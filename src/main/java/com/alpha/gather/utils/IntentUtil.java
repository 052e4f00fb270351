/*
 * Starts activities by class, optionally with extras or in a new task.
 */
package com.alpha.gather.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class IntentUtil {

    public static void redirectToNextActivity(Context context, Class<?> cls) {
        // Starting an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK fails,
        // so the context here should be an Activity. redirectToNextNewActivity covers the other
        // case.
        context.startActivity(new Intent(context, cls));
    }

    /**
     * bundle 的内容作为 extras 交给下一个页面
     */
    public static void redirectToNextActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 在新任务中打开（从推送等非页面的 context 跳转时用）
     */
    public static void redirectToNextNewActivity(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
