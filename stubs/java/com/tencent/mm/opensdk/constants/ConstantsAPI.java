// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a plain stand-in that plays the WeChat
// app, which can't be had here (see openapi.WXAPIFactory for how requests are answered).
// ConstantsAPI: the command types of requests and responses.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_SENDAUTH = 1;
    public static final int COMMAND_SENDMESSAGE_TO_WX = 2;
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
