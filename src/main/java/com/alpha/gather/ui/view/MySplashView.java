/*
 * Supplies the loading screen for the DCloud uni-app SDK: getSplashView wraps layout_loading,
 * centered, in a new FrameLayout and remembers it, and onCloseSplash removes that same frame from
 * its parent.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alpha.gather.R;

import io.dcloud.feature.sdk.Interface.IDCUniMPAppSplashView;

public class MySplashView implements IDCUniMPAppSplashView {
    FrameLayout splashView;
    @Override
    public View getSplashView(Context context, String appid) {
        splashView = new FrameLayout(context);
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        splashView.addView(inflate,params);
        return splashView;
    }

    @Override
    public void onCloseSplash(ViewGroup parent) {
        // Only the frame from the latest getSplashView call is removed; a null parent is ignored.
        if (parent!=null){
            parent.removeView(splashView);
        }
    }
}
