// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a plain stand-in that plays the WeChat
// app, which can't be had here. The IWXAPI it creates says WeChat is installed and answers each
// request the way the WeChat app does, by starting the app's own activity
// <package>.wxapi.WXEntryActivity / WXPayEntryActivity with the answer as Intent extras, which the
// activity hands to IWXAPI.handleIntent -> its IWXAPIEventHandler.onResp:
//   - SendAuth.Req (sign-in): SendAuth.Resp, errCode 0, code "wx-" + a fresh random string (the
//     backend stand-in turns the code into an open id), state echoed -> WXEntryActivity;
//   - PayReq: PayResp, errCode -2 (cancelled, unpaid) -> WXPayEntryActivity, unless a test's own
//     call to setNextPayResult(code) set the answer to the next payment (e.g. 0, paid);
//   - SendMessageToWX.Req (share): SendMessageToWX.Resp, errCode 0 (sent) -> WXEntryActivity.
// getLastRequest() lets a test read the last request sent.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.constants.ConstantsAPI;

import java.util.UUID;

public class WXAPIFactory {
    private static Integer nextPayResult;
    private static BaseReq lastRequest;

    /**
     * appId and checkSignature are ignored here; in the SDK, checkSignature set to true makes it
     * verify the installed WeChat's signature before talking to it.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new StandInWXAPI(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    /** For tests only: the errCode the next PayReq is answered with (once); default -2, unpaid. */
    public static synchronized void setNextPayResult(int errCode) {
        nextPayResult = errCode;
    }

    /** For tests only: the last request any IWXAPI sent, or null. */
    public static synchronized BaseReq getLastRequest() {
        return lastRequest;
    }

    private static synchronized int takePayResult() {
        int code = nextPayResult != null ? nextPayResult : BaseResp.ErrCode.ERR_USER_CANCEL;
        nextPayResult = null;
        return code;
    }

    private static synchronized void recordRequest(BaseReq req) {
        lastRequest = req;
    }

    private static class StandInWXAPI implements IWXAPI {
        private final Context context;

        StandInWXAPI(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            // Always true, and nothing is registered; the SDK's registerApp depends on the
            // installed WeChat app.
            return true;
        }

        @Override
        public boolean isWXAppInstalled() {
            // Always true, unlike the SDK, which looks for the installed WeChat package.
            return true;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            // No checkArgs runs here, so a request the SDK's sendReq would refuse with false is
            // still recorded and answered.
            recordRequest(req);
            if (req instanceof SendAuth.Req) {
                SendAuth.Resp resp = new SendAuth.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.code = "wx-" + UUID.randomUUID().toString().replace("-", "");
                resp.state = ((SendAuth.Req) req).state;
                resp.transaction = req.transaction;
                return answer(".wxapi.WXEntryActivity", resp);
            }
            if (req instanceof PayReq) {
                PayResp resp = new PayResp();
                resp.errCode = takePayResult();
                resp.prepayId = ((PayReq) req).prepayId;
                resp.extData = ((PayReq) req).extData;
                resp.transaction = req.transaction;
                return answer(".wxapi.WXPayEntryActivity", resp);
            }
            if (req instanceof SendMessageToWX.Req) {
                SendMessageToWX.Resp resp = new SendMessageToWX.Resp();
                resp.errCode = BaseResp.ErrCode.ERR_OK;
                resp.transaction = req.transaction;
                return answer(".wxapi.WXEntryActivity", resp);
            }
            return false;
        }

        private boolean answer(String activity, BaseResp resp) {
            Bundle extras = new Bundle();
            resp.toBundle(extras);
            Intent intent = new Intent();
            intent.setClassName(context.getPackageName(), context.getPackageName() + activity);
            intent.putExtras(extras);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || intent.getExtras() == null) {
                return false;
            }
            BaseResp resp;
            switch (intent.getIntExtra(BaseResp.KEY_COMMAND, 0)) {
                case ConstantsAPI.COMMAND_SENDAUTH:
                    resp = new SendAuth.Resp();
                    break;
                case ConstantsAPI.COMMAND_PAY_BY_WX:
                    resp = new PayResp();
                    break;
                case ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX:
                    resp = new SendMessageToWX.Resp();
                    break;
                default:
                    return false;
            }
            resp.fromBundle(intent.getExtras());
            handler.onResp(resp);
            return true;
        }
    }
}
