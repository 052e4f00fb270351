// Stand-in for Aliyun push's AliyunMessageIntentService: a plain stand-in for the push service's
// delivery. An IntentService whose onHandleIntent turns the plain intents listed in PushIntents
// (same actions and extras as MessageReceiver) into the matching callback.
package com.alibaba.sdk.android.push;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public abstract class AliyunMessageIntentService extends IntentService {

    public AliyunMessageIntentService() {
        super("AliyunMessageIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        // In this stub, every callback comes from a plain intent that PushIntents.dispatch reads
        // in this stub's own format: its actions, "type" extra and JSON "extraMap". The real
        // service takes its messages from the Aliyun push channel instead. Any action that
        // dispatch does not match gives no callback at all.
        PushIntents.dispatch(this, intent, new PushIntents.Callbacks() {
            @Override
            public void onNotification(Context c, String title, String summary, Map<String, String> extraMap) {
                AliyunMessageIntentService.this.onNotification(c, title, summary, extraMap);
            }

            @Override
            public void onMessage(Context c, CPushMessage message) {
                AliyunMessageIntentService.this.onMessage(c, message);
            }

            @Override
            public void onNotificationOpened(Context c, String title, String summary, String extraMap) {
                AliyunMessageIntentService.this.onNotificationOpened(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationClickedWithNoAction(Context c, String title, String summary, String extraMap) {
                AliyunMessageIntentService.this.onNotificationClickedWithNoAction(c, title, summary, extraMap);
            }

            @Override
            public void onNotificationReceivedInApp(Context c, String title, String summary, Map<String, String> extraMap,
                                                    int openType, String openActivity, String openUrl) {
                AliyunMessageIntentService.this.onNotificationReceivedInApp(c, title, summary, extraMap, openType,
                        openActivity, openUrl);
            }

            @Override
            public void onNotificationRemoved(Context c, String messageId) {
                AliyunMessageIntentService.this.onNotificationRemoved(c, messageId);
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
