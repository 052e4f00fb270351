/*
 * Receives WeChat's replies to the app. handleIntent hands the launching intent's response to
 * onResp. An auth result becomes a WechatLoginEvent on the default EventBus or a toast, and a
 * share result becomes a toast. The activity shows no UI of its own and finishes right after
 * handling each intent.
 */
package com.alpha.gather.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alpha.gather.App;
import com.alpha.gather.entity.event.WechatLoginEvent;
import com.alpha.gather.utils.WXUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信回调页：授权登录成功时把 code 以 WechatLoginEvent 发给登录/绑定页面；分享只提示结果。处理完即关闭。
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The api is built inside this activity because WeChat starts it directly, without going
        // through the app's own screens.
        api = WXUtils.initWechat(this);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the reply being handled when
        // the activity instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // 微信发给本应用的请求，本应用不处理
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                // Only the success branch casts to SendAuth.Resp to read code. A plain EventBus
                // post reaches only subscribers registered at this moment, so the login or bind
                // screen must already be listening.
                EventBus.getDefault().post(new WechatLoginEvent(((SendAuth.Resp) resp).code));
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                App.getContext().showMessage("已取消微信授权");
            } else {
                App.getContext().showMessage("微信授权失败");
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
                App.getContext().showMessage("分享成功");
            } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                App.getContext().showMessage("已取消分享");
            } else {
                App.getContext().showMessage("分享失败");
            }
        }
    }
}
