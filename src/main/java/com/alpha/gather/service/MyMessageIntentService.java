/*
 * Receives the push SDK's intent-service callbacks and only writes each one to the log under the
 * tag "ppp". No callback changes any state, badge or screen.
 */
package com.alpha.gather.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.AliyunMessageIntentService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

import java.util.Map;

public class MyMessageIntentService extends AliyunMessageIntentService {

    private static final String TAG = "MyMessageIntentService";

    /**
     * 通知展示
     */
    @Override
    protected void onNotification(Context context, String title, String summary, Map<String, String> extraMap) {
        // Logs only the title and summary; extraMap is not written out.
        Log.i("ppp", "收到一条推送通知 ： " + title + ", summary:" + summary);

    }

    /**
     * 消息到达
     */
    @Override
    protected void onMessage(Context context, CPushMessage message) {
        // Reads the title and content from the CPushMessage, so a null message would throw here.
        Log.i("ppp", "收到一条推送消息 ： " + message.getTitle() + ", content:" + message.getContent());

    }

    /**
     * 通知点击回调
     */
    @Override
    protected void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        // extraMap arrives as a single string here, not a map, and is logged as is.
        Log.i("ppp", "onNotificationOpened ：  : " + title + " : " + summary + " : " + extraMap);

    }

    /**
     * 无动作通知点击回调
     */
    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
        Log.i("ppp", "onNotificationClickedWithNoAction ： " + " : " + title + " : " + summary + " : " + extraMap);
    }

    /**
     * 通知删除回调
     */
    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        // Only the message id is available when a notification is removed.
        Log.i("ppp", "onNotificationRemoved ： " + messageId );
    }


    /**
     * 应用处于前台时通知到达回调
     */
    @Override
    protected void onNotificationReceivedInApp(
            Context context, String title, String summary, Map<String, String> extraMap, int openType, String openActivity, String openUrl){
        // Logs every argument, including the open type, activity and URL the SDK supplies for a
        // notification that arrives while the app is in front.
        Log.i("ppp", "onNotificationReceivedInApp ： "  + " : " + title + " : " + summary  + "  " + extraMap + " : " + openType + " : " + openActivity + " : " + openUrl);
    }
}
