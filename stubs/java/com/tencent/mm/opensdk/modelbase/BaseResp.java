// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a plain stand-in that plays the WeChat
// app, which can't be had here (see openapi.WXAPIFactory for how requests are answered).
// BaseResp: WeChat's answer, carried to the app's wxapi activity as Intent extras (toBundle /
// fromBundle, keys "wxstandin_*").
package com.tencent.mm.opensdk.modelbase;

import android.os.Bundle;

public abstract class BaseResp {

    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_COMM = -1;
        int ERR_USER_CANCEL = -2;
        int ERR_SENT_FAILED = -3;
        int ERR_AUTH_DENIED = -4;
    }

    public static final String KEY_COMMAND = "wxstandin_command";
    private static final String KEY_ERR_CODE = "wxstandin_errcode";
    private static final String KEY_ERR_STR = "wxstandin_errstr";
    private static final String KEY_TRANSACTION = "wxstandin_transaction";
    private static final String KEY_OPEN_ID = "wxstandin_openid";

    public int errCode;
    public String errStr;
    public String transaction;
    public String openId;

    public abstract int getType();

    /**
     * The real SDK writes its responses under other bundle keys, so its bundles do not read back
     * through this fromBundle, nor these bundles through the SDK's.
     */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_COMMAND, getType());
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
        bundle.putString(KEY_TRANSACTION, transaction);
        bundle.putString(KEY_OPEN_ID, openId);
    }

    public void fromBundle(Bundle bundle) {
        errCode = bundle.getInt(KEY_ERR_CODE);
        errStr = bundle.getString(KEY_ERR_STR);
        transaction = bundle.getString(KEY_TRANSACTION);
        openId = bundle.getString(KEY_OPEN_ID);
    }
}
