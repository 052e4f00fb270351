// Stand-in for JPush's JCommonService: a plain stand-in for the push service, which can't be had
// here; an empty Service that binds nothing.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
