// Stand-in for Aliyun push's MessageReceiver: a plain stand-in for the push service's delivery. A
// BroadcastReceiver whose onReceive turns the plain intents listed in PushIntents (actions
// com.alibaba.sdk.android.push.RECEIVE, com.alibaba.push2.action.NOTIFICATION_OPENED,
// com.alibaba.push2.action.NOTIFICATION_REMOVED; extras "type", "title", "summary", "extraMap",
// "messageId", "content", "openType", "openActivity", "openUrl") into the matching callback.
package com.alibaba.sdk.android.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // In this stub, onReceive answers only plain broadcasts in PushIntents' format, with its
        // actions, "type" extra and JSON "extraMap". The real receiver gets its messages from the
        // Aliyun push channel. A broadcast whose action dispatch does not match reaches no
        // callback.
        PushIntents.dispatch(context, intent, new PushIntents.Callbacks() {
            @Override
            public void onNotification(Context c, String title, String summary, Map<String, String> extraMap) {
                MessageReceiver.this.onNotification(c, title, summary, extraMap);
            }

            @Override
            public void onMessage(Context c, CPushMessage message) {
                MessageReceiver.this.onMessage(c, message);
            }

            @Override
            public void onNotificationOpened(Context c, String title, String summary, String extraMap) {
                MessageReceiver.this.onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationClickedWithNoAction(Context c, String title, String summary, String extraMap) {
                MessageReceiver.this.onNotificationClickedWithNoAction(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationReceivedInApp(Context c, String title, String summary, Map<String, String> extraMap,
                                                    int openType, String openActivity, String openUrl) {
                MessageReceiver.this.onNotificationReceivedInApp(c, title, summary, extraMap, openType, openActivity, openUrl);
            }

            @Override
            public void onNotificationRemoved(Context c, String messageId) {
                MessageReceiver.this.onNotificationRemoved(c, messageId);
            }
        });
    }

    protected abstract void onNotification(Context context, String title, String summary, Map<String, String> extraMap);

    protected abstract void onMessage(Context context, CPushMessage message);

    protected abstract void onNotificationOpened(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap);

    protected abstract void onNotificationReceivedInApp(Context context, String title, String summary,
                                                        Map<String, String> extraMap, int openType,
                                                        String openActivity, String openUrl);

    protected abstract void onNotificationRemoved(Context context, String messageId);
}
