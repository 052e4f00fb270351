/*
 * Reacts to connectivity broadcasts by showing a no-network dialog when neither Wi-Fi nor mobile
 * data is connected, and dismissing it once either one reconnects. The dialog field keeps the last
 * dialog DialogUtils returned, so only the receiver instance that showed a dialog can dismiss it.
 */
package com.alpha.gather.utils;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络监听，监听wifi和4g改变事件
 */
public class NetworkStateReceiver extends BroadcastReceiver {
    private Dialog dialog;

    @Override
    public void onReceive(Context context, Intent intent) {

        //判断网络是否发生改变
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo.State wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        NetworkInfo mobileInfo = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        // A missing mobile network is treated as disconnected, so the checks below never see a
        // null mobile state.
        NetworkInfo.State mobile = mobileInfo != null ? mobileInfo.getState() : NetworkInfo.State.DISCONNECTED;
        if (wifi != null && mobile != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED == mobile) {//两网切换时，移动网络连接成功广播，wifi关闭
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else if (wifi != null && mobile != null && NetworkInfo.State.CONNECTED != wifi && NetworkInfo.State.CONNECTED != mobile) {//两网切换时，移动网络断开连接成功广播
            // Each such broadcast replaces the stored reference with a newly shown dialog.
            dialog = DialogUtils.showNetWorkDialog(context);
        } else if (wifi != null && NetworkInfo.State.CONNECTED == wifi) {//wifi网络连接成功
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    }


}
