// Stand-in for the uni-MP SDK's IDCUniMPAppSplashView: plain stand-in (see DCUniMPSDK); the host
// stand-in never shows a splash.
package io.dcloud.feature.sdk.Interface;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public interface IDCUniMPAppSplashView {
    View getSplashView(Context context, String appId);

    void onCloseSplash(ViewGroup parent);
}
