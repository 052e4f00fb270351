// Stand-in for the uni-MP (DCloud) mini-program host SDK: a plain stand-in, since the mini-program
// host can't be had here. startApp() records and logs the request and opens nothing;
// closeCurrentApp() clears it. A test may play the mini program with sendUniMPEvent(), which hands
// the event to the app's event callback and returns what the app answered through invoke().
package io.dcloud.feature.sdk;

import android.content.Context;
import android.util.Log;

import io.dcloud.feature.sdk.Interface.IOnUniMPEventCallBack;

import org.json.JSONObject;

public class DCUniMPSDK {
    private static final String TAG = "DCUniMPSDK";
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();

    private IOnUniMPEventCallBack eventCallBack;
    private String runningAppId;
    private String runningPath;
    private JSONObject runningArguments;

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public void startApp(Context context, String appId, Class splashClass, String redirectPath, JSONObject arguments) {
        runningAppId = appId;
        runningPath = redirectPath;
        runningArguments = arguments;
        Log.i(TAG, "startApp " + appId + " path=" + redirectPath + " arguments=" + arguments);
    }

    public void setOnUniMPEventCallBack(IOnUniMPEventCallBack callBack) {
        this.eventCallBack = callBack;
    }

    public void closeCurrentApp() {
        Log.i(TAG, "closeCurrentApp " + runningAppId);
        runningAppId = null;
        runningPath = null;
        runningArguments = null;
    }

    /** The app id of the mini program last started and not closed, or null. */
    public String getRunningAppId() {
        return runningAppId;
    }

    public String getRunningPath() {
        return runningPath;
    }

    public JSONObject getRunningArguments() {
        return runningArguments;
    }

    /** For tests: the running mini program sends an event; returns the app's answer (or null). */
    public Object sendUniMPEvent(String event, Object data) {
        final Object[] answer = new Object[1];
        if (eventCallBack != null) {
            eventCallBack.onUniMPEventReceive(event, data, new DCUniMPJSCallback() {
                @Override
                public void invoke(Object value) {
                    answer[0] = value;
                }
            });
        }
        return answer[0];
    }
}
