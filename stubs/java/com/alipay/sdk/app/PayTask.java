// Stand-in for the Alipay SDK's PayTask: a plain stand-in that plays the Alipay app, which can't be
// had here. payV2 answers a payment with resultStatus "6001" (cancelled, unpaid) unless a test's
// own call to setNextResultStatus set the answer to the next payment; a string that is an
// authorization request (the app binds Alipay through this call) is answered like AuthTask, with
// a fresh auth code (see AlipayStandIn).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowLoading) {
        if (AlipayStandIn.isAuthRequest(orderInfo)) {
            return AlipayStandIn.authorize();
        }
        // Shows nothing and ignores isShowLoading, unlike Alipay, which opens its app or page to
        // pay.
        return AlipayStandIn.pay(orderInfo);
    }

    /** For tests only: the resultStatus the next payment is answered with (once); default "6001". */
    public static void setNextResultStatus(String resultStatus) {
        AlipayStandIn.setNextPayStatus(resultStatus);
    }
}
