/*
 * Wraps the WeChat open SDK. Every request creates a fresh IWXAPI and registers it under APP_ID,
 * then sends either an auth request or a pay request built from the server's order answer. Results
 * never return here; they arrive later through the wxapi entry activities, which forward them to
 * EventBus or App.
 */
package com.alpha.gather.utils;

import android.app.Activity;
import android.content.Context;

import com.alpha.gather.entity.pay.WechatPayReq;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信工具：注册应用、授权登录、调起支付。
 * 登录的 code 由 wxapi.WXEntryActivity 以 WechatLoginEvent 发出；
 * 支付结果由 wxapi.WXPayEntryActivity 交给 App.notifyPayResult，再回到登记的 PayCallback。
 */
public class WXUtils {
    /**
     * 微信开放平台 AppID
     */
    public static final String APP_ID = "wx5c8f1a2b3d4e6f70";

    /**
     * 授权登录的 state，微信原样带回
     */
    private static final String LOGIN_STATE = "gather_wx_login";

    /**
     * 微信支付结果回调，code 为 0 表示支付成功，-2 为用户取消，其他为失败
     */
    public interface PayCallback {
        void call(int code);
    }

    public static IWXAPI initWechat(Context context) {
        // The third argument asks the SDK to verify WeChat's signature, and registerApp has to run
        // on the api before sendReq is used.
        IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        return api;
    }

    /**
     * 调起微信授权登录
     */
    public static void wxLogin(Activity activity) {
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = LOGIN_STATE;
        initWechat(activity).sendReq(req);
    }

    /**
     * 用下单返回的参数调起微信支付
     */
    public static void toWxpay(Activity activity, WechatPayReq wechatPayReq) {
        // Each field is copied exactly as the server signed it. Altering any one of them no longer
        // matches sign, and WeChat refuses the payment.
        PayReq req = new PayReq();
        req.appId = wechatPayReq.getAppid();
        req.partnerId = wechatPayReq.getPartnerid();
        req.prepayId = wechatPayReq.getPrepayid();
        req.packageValue = wechatPayReq.getPackageValue();
        req.nonceStr = wechatPayReq.getNoncestr();
        req.timeStamp = wechatPayReq.getTimestamp();
        req.sign = wechatPayReq.getSign();
        initWechat(activity).sendReq(req);
    }
}
