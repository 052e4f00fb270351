// Stand-in for the uni-MP SDK's answer callback to a mini-program event: plain stand-in (see DCUniMPSDK).
package io.dcloud.feature.sdk;

public interface DCUniMPJSCallback {
    void invoke(Object data);
}
