// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a plain stand-in that plays the WeChat
// app, which can't be had here (see openapi.WXAPIFactory for how requests are answered).
// BaseReq: a request the app sends to WeChat.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    /**
     * Unlike the SDK's BaseReq, this class has no checkArgs, toBundle or fromBundle.
     */
    public abstract int getType();
}
