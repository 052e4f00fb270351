/*
 * Keeps the app-icon badge count in step with notifications delivered through the push SDK's
 * MessageReceiver. Each arriving notification raises a count stored in SharedPreferenceManager and
 * pushes the new value to ShortcutBadger and both NumBadgeUtils setters, then posts an empty
 * ValueItem on the default EventBus. Opening a notification whose extras parse into a HomeBanner
 * routes to a page through BannerJumpUtils and sets the count to zero, and removing a notification
 * also sets it to zero. The in-app, no-action and message callbacks do nothing.
 */
package com.alpha.gather.service;

import android.content.Context;
import android.util.Log;

import com.alibaba.sdk.android.push.MessageReceiver;
import com.alibaba.sdk.android.push.notification.CPushMessage;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.utils.BannerJumpUtils;
import com.alpha.gather.utils.NumBadgeUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.google.gson.Gson;

import java.util.Map;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe:阿里推送
 */
public class AliPushReceiver extends MessageReceiver {
    @Override
    public void onNotification(Context context, String title, String summary,
                               Map<String, String> extraMap) {
        Log.e("MyMessageReceiver1", "Receive notification, " + "title: " + title
                + ", summary: " + summary + ", extraMap: " + extraMap.size());
        // A stored count of zero or more is raised by one, so 3 becomes 4 on every badge. A
        // negative count, such as -1, is not raised: it is reset to 0 on every badge.
        if (SharedPreferenceManager.getNum() >= 0) {
            int num = SharedPreferenceManager.getNum() + 1;
            SharedPreferenceManager.setNum(num);
            ShortcutBadger.applyCount(context, num);
            NumBadgeUtils.setBadgeNumberOppo(context, num);
            NumBadgeUtils.setBadgeNumberVivo(context, num);
        } else {
            SharedPreferenceManager.setNum(0);
            ShortcutBadger.applyCount(context, 0);
            NumBadgeUtils.setBadgeNumberOppo(context, 0);
            NumBadgeUtils.setBadgeNumberVivo(context, 0);
        }
        // Posted in both branches, so EventBus subscribers to ValueItem hear of every notification
        // whatever the count was.
        EventBus.getDefault().post(new ValueItem());

    }

    @Override
    protected void onNotificationReceivedInApp(Context context, String title,
                                               String summary, Map<String, String> extraMap, int openType, String openActivity,
                                               String openUrl) {
    }

    @Override
    protected void onNotificationClickedWithNoAction(Context context, String title, String summary, String extraMap) {
    }

    @Override
    public void onMessage(Context context, CPushMessage cPushMessage) {
    }

    @Override
    public void onNotificationOpened(Context context, String title, String summary, String extraMap) {
        Log.e("MyMessageReceiver3", "onNotificationOpened, " + "title: " + title
                + ", summary: " + summary + ", extraMap:" + extraMap);

        // 跳转页面（跳原生的）
        HomeBanner banner = new Gson().fromJson(extraMap, HomeBanner.class);
        // Gson returns null for a null or empty extras string, and in that case the tap neither
        // navigates nor clears the badge.
        if (banner != null) {
            Log.d("ppp", "onNotificationOpened: " );
            BannerJumpUtils.jumpPush(context, banner);
            // The badge is removed and then set to 0 explicitly, and the stored count is reset, so
            // the next notification counts from 1.
            ShortcutBadger.removeCount(context);
            SharedPreferenceManager.setNum(0);
            ShortcutBadger.applyCount(context, 0);
            NumBadgeUtils.setBadgeNumberOppo(context, 0);
            NumBadgeUtils.setBadgeNumberVivo(context, 0);
        }
    }

    @Override
    protected void onNotificationRemoved(Context context, String messageId) {
        Log.e("MyMessageReceiver6", "onNotificationRemoved");

        // Any single removal clears the whole count, even if other notifications are still
        // showing.
        SharedPreferenceManager.setNum(0);
        ShortcutBadger.applyCount(context, 0);
        NumBadgeUtils.setBadgeNumberOppo(context, 0);
        NumBadgeUtils.setBadgeNumberVivo(context, 0);

    }
}
