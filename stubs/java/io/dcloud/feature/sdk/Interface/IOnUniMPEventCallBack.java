// Stand-in for the uni-MP SDK's mini-program event callback: plain stand-in (see DCUniMPSDK).
package io.dcloud.feature.sdk.Interface;

import io.dcloud.feature.sdk.DCUniMPJSCallback;

public interface IOnUniMPEventCallBack {
    void onUniMPEventReceive(String event, Object data, DCUniMPJSCallback callback);
}
