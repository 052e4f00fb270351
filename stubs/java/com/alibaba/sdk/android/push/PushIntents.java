// Part of the Aliyun push stand-in (not in the real SDK): the plain intents that carry a push to
// the app, and their dispatch to the callbacks of MessageReceiver and AliyunMessageIntentService.
//   action com.alibaba.sdk.android.push.RECEIVE, extra "type":
//       "notification" (default) -> onNotification(title, summary, extraMap)
//       "message"                -> onMessage(CPushMessage(messageId, title, content))
//       "inApp"                  -> onNotificationReceivedInApp(title, summary, extraMap,
//                                   openType, openActivity, openUrl)
//   action com.alibaba.push2.action.NOTIFICATION_OPENED, extra "type":
//       "opened" (default)       -> onNotificationOpened(title, summary, extraMap as the JSON string)
//       "noAction"               -> onNotificationClickedWithNoAction(title, summary, extraMap)
//   action com.alibaba.push2.action.NOTIFICATION_REMOVED -> onNotificationRemoved(messageId)
// String extras: "title", "summary", "extraMap" (a JSON object, e.g. {"type":"1","id":"7"}),
// "messageId", "content", "openActivity", "openUrl"; int extra "openType".
package com.alibaba.sdk.android.push;

import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class PushIntents {
    public static final String ACTION_RECEIVE = "com.alibaba.sdk.android.push.RECEIVE";
    public static final String ACTION_NOTIFICATION_OPENED = "com.alibaba.push2.action.NOTIFICATION_OPENED";
    public static final String ACTION_NOTIFICATION_REMOVED = "com.alibaba.push2.action.NOTIFICATION_REMOVED";

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SUMMARY = "summary";
    public static final String EXTRA_EXTRA_MAP = "extraMap";
    public static final String EXTRA_MESSAGE_ID = "messageId";
    public static final String EXTRA_CONTENT = "content";
    public static final String EXTRA_OPEN_TYPE = "openType";
    public static final String EXTRA_OPEN_ACTIVITY = "openActivity";
    public static final String EXTRA_OPEN_URL = "openUrl";

    /** The callbacks both MessageReceiver and AliyunMessageIntentService have. */
    interface Callbacks {
        void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

        void onMessage(Context context, CPushMessage message);

        void onNotificationOpened(Context context, String title, String summary, String extraMap);

        void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

        void onNotificationReceivedInApp(Context context, String title, String summary, Map<String, String> extraMap,
                                         int openType, String openActivity, String openUrl);

        void onNotificationRemoved(Context context, String messageId);
    }

    private PushIntents() {
    }

    static void dispatch(Context context, Intent intent, Callbacks callbacks) {
        String action = intent.getAction();
        String type = intent.getStringExtra(EXTRA_TYPE);
        String title = intent.getStringExtra(EXTRA_TITLE);
        String summary = intent.getStringExtra(EXTRA_SUMMARY);
        String extraMap = intent.getStringExtra(EXTRA_EXTRA_MAP);
        if (ACTION_RECEIVE.equals(action)) {
            if ("message".equals(type)) {
                callbacks.onMessage(context, new CPushMessage(intent.getStringExtra(EXTRA_MESSAGE_ID), title,
                        intent.getStringExtra(EXTRA_CONTENT)));
            } else if ("inApp".equals(type)) {
                callbacks.onNotificationReceivedInApp(context, title, summary, toMap(extraMap),
                        intent.getIntExtra(EXTRA_OPEN_TYPE, 0), intent.getStringExtra(EXTRA_OPEN_ACTIVITY),
                        intent.getStringExtra(EXTRA_OPEN_URL));
            } else {
                callbacks.onNotification(context, title, summary, toMap(extraMap));
            }
        } else if (ACTION_NOTIFICATION_OPENED.equals(action)) {
            if ("noAction".equals(type)) {
                callbacks.onNotificationClickedWithNoAction(context, title, summary, extraMap);
            } else {
                callbacks.onNotificationOpened(context, title, summary, extraMap);
            }
        } else if (ACTION_NOTIFICATION_REMOVED.equals(action)) {
            callbacks.onNotificationRemoved(context, intent.getStringExtra(EXTRA_MESSAGE_ID));
        }
    }

    private static Map<String, String> toMap(String json) {
        Map<String, String> map = new HashMap<>();
        if (json == null || json.isEmpty()) {
            return map;
        }
        try {
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
        } catch (JSONException e) {
            // Not a JSON object: the notification arrives without extras.
        }
        return map;
    }
}
