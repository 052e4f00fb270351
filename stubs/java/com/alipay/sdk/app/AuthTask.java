// Stand-in for the Alipay SDK's AuthTask: a plain stand-in that plays the Alipay app, which can't be
// had here. authV2 answers a sign-in request at once with resultStatus "9000" and a result string
// success="true"&result_code="200"&auth_code="ali-<fresh random>" (see AlipayStandIn); the backend
// stand-in turns the auth code into an Ali user id.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Ignores authInfo, unlike Alipay, which checks the signed request.
        return AlipayStandIn.authorize();
    }
}
