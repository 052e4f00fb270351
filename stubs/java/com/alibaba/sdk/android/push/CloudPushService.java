// Stand-in for Aliyun push's CloudPushService: plain stand-in for the push service (see
// PushServiceFactory); only the alias calls the app makes.
package com.alibaba.sdk.android.push;

public interface CloudPushService {
    void addAlias(String alias, CommonCallback callback);

    void removeAlias(String alias, CommonCallback callback);
}
