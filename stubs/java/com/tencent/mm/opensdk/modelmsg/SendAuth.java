// Stand-in for the WeChat Open SDK (com.tencent.mm.opensdk): a plain stand-in that plays the WeChat
// app, which can't be had here (see openapi.WXAPIFactory for how requests are answered).
// SendAuth: the sign-in request and its answer (an auth code).
package com.tencent.mm.opensdk.modelmsg;

import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendAuth {

    private SendAuth() {
    }

    public static class Req extends BaseReq {
        public String scope;
        public String state;

        /**
         * The scope is not checked here, whereas the SDK's Req fails checkArgs when the scope is
         * empty, and sendReq then refuses the request.
         */
        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }
    }

    public static class Resp extends BaseResp {
        private static final String KEY_CODE = "wxstandin_auth_code";
        private static final String KEY_STATE = "wxstandin_auth_state";

        public String code;
        public String state;

        @Override
        public int getType() {
            return ConstantsAPI.COMMAND_SENDAUTH;
        }

        @Override
        public void toBundle(Bundle bundle) {
            super.toBundle(bundle);
            bundle.putString(KEY_CODE, code);
            bundle.putString(KEY_STATE, state);
        }

        @Override
        public void fromBundle(Bundle bundle) {
            super.fromBundle(bundle);
            code = bundle.getString(KEY_CODE);
            state = bundle.getString(KEY_STATE);
        }
    }
}
