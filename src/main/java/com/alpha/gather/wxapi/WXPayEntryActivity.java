/*
 * Handles payment replies the same way WXEntryActivity handles auth. WeChat starts it with the
 * result, and onResp passes the raw errCode on to App.notifyPayResult. The activity then finishes
 * without showing anything.
 */
package com.alpha.gather.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alpha.gather.App;
import com.alpha.gather.utils.WXUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调页：把支付结果码（0 成功，-2 取消，其他失败）交给 App.notifyPayResult，由登记的支付页面处理。处理完即关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXUtils.initWechat(this);
        api.handleIntent(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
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
        // Any response type other than a payment is dropped without a message.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            App.getContext().notifyPayResult(resp.errCode);
        }
    }
}
