/*
 * Application subclass that stores itself in a static field during onCreate, so other code can
 * reach a global context, a main-looper Handler and toast helpers. checkUserLogin reads the saved
 * user from SharedPreferenceManager and opens LoginActivity from the given activity when that user
 * is null. packageCode and packageCodeName share one PackageManager lookup that falls back to 0 or
 * an empty string. WeChat pay results go through notifyPayResult to every callback added with
 * registerPayCallback, so a page must register before paying and unregister when it is done.
 */
package com.alpha.gather;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用入口：全局上下文、主线程 Handler、提示、登录检查和微信支付回调的登记。
 */
public class App extends Application {
    private static final String TAG = "App";
    /**
     * Assigned in onCreate, so getContext returns null if it is called before the Application has
     * been created.
     */
    private static App instance;
    private Handler handler;
    /**
     * Kept in registration order with no duplicates, and it has no locking.
     */
    private final List<WXUtils.PayCallback> payCallbacks = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Bound to the main looper, so runnables posted from background threads run on the UI
        // thread.
        handler = new Handler(Looper.getMainLooper());
    }

    public static App getContext() {
        return instance;
    }

    public Handler getHandler() {
        return handler;
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    /**
     * 已登录返回 true；未登录时打开登录页并返回 false。
     */
    public boolean checkUserLogin(Activity activity) {
        // Any non-null saved user counts as logged in, and only null means logged out.
        if (SharedPreferenceManager.getUser() == null) {
            LoginActivity.start(activity);
            return false;
        }
        return true;
    }

    /**
     * 从非页面的地方（如小程序回调）打开登录页。
     */
    public void login() {
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK is required because this is the Application context, not an Activity, so there
        // is no task to launch into.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    public int packageCode() {
        PackageInfo info = packageInfo();
        // Falls back to 0 when the lookup of its own package fails.
        return info == null ? 0 : info.versionCode;
    }

    public String packageCodeName() {
        PackageInfo info = packageInfo();
        return info == null ? "" : info.versionName;
    }

    private PackageInfo packageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * 推送别名，推送按别名发给当前用户。
     */
    public void setAlias(String alias) {
        // The result is only logged, so a failed alias is neither retried nor reported to the
        // caller.
        PushServiceFactory.getCloudPushService().addAlias(alias, new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.d(TAG, "alias added");
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
                Log.e(TAG, "alias failed: " + errorCode + " " + errorMessage);
            }
        });
    }

    public void registerPayCallback(WXUtils.PayCallback callback) {
        // contains uses equals, so registering the same callback twice still gives one call per
        // result.
        if (!payCallbacks.contains(callback)) {
            payCallbacks.add(callback);
        }
    }

    public void unRegisterPayCallback(WXUtils.PayCallback callback) {
        payCallbacks.remove(callback);
    }

    /**
     * 微信支付结果（WXPayEntryActivity）交给登记的页面。
     */
    public void notifyPayResult(int code) {
        // Iterates over a copy, so a callback that unregisters itself inside call does not cause a
        // ConcurrentModificationException.
        for (WXUtils.PayCallback callback : new ArrayList<>(payCallbacks)) {
            callback.call(code);
        }
    }
}
