// Stand-in for Aliyun push's PushServiceFactory: a plain stand-in for the push service, which can't
// be had here. Its CloudPushService answers addAlias/removeAlias with success (onSuccess(alias)),
// posted on the main looper. Nothing is registered anywhere; notifications reach the app only as
// the intents MessageReceiver describes.
package com.alibaba.sdk.android.push.noonesdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;

public class PushServiceFactory {
    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void addAlias(String alias, CommonCallback callback) {
            answer(alias, callback);
        }

        @Override
        public void removeAlias(String alias, CommonCallback callback) {
            answer(alias, callback);
        }
    };

    private static void answer(final String alias, final CommonCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(alias);
            }
        });
    }

    public static CloudPushService getCloudPushService() {
        // Works without any earlier init call, unlike the Aliyun SDK, where
        // PushServiceFactory.init(context) must come first.
        return SERVICE;
    }
}
