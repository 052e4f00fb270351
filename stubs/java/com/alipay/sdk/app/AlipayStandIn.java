// Stand-in for the Alipay SDK (com.alipay.sdk): a plain stand-in that plays the Alipay app, which
// can't be had here (not in the real SDK). It answers the requests AuthTask and PayTask hand over:
//   - a sign-in (authorization) request, i.e. an auth info string holding
//     "apiname=com.alipay.account.auth", "method=alipay.open.auth.sdk.code.get" or "auth_type=":
//     resultStatus "9000", result
//     success="true"&result_code="200"&auth_code="ali-<fresh random>" (the backend stand-in turns
//     the auth code into an Ali user id);
//   - any other string, a payment: resultStatus "6001" (cancelled, unpaid) unless a test's own
//     call to PayTask.setNextResultStatus(status) set the answer to the next payment (e.g. "9000").
package com.alipay.sdk.app;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

final class AlipayStandIn {
    private static String nextPayStatus;

    private AlipayStandIn() {
    }

    static boolean isAuthRequest(String info) {
        return info != null && (info.contains("apiname=com.alipay.account.auth")
                || info.contains("method=alipay.open.auth.sdk.code.get") || info.contains("auth_type="));
    }

    static Map<String, String> authorize() {
        String authCode = "ali-" + UUID.randomUUID().toString().replace("-", "");
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "9000");
        result.put("memo", "处理成功");
        result.put("result", "success=\"true\"&result_code=\"200\"&auth_code=\"" + authCode + "\"");
        return result;
    }

    static synchronized void setNextPayStatus(String status) {
        nextPayStatus = status;
    }

    static synchronized Map<String, String> pay(String orderInfo) {
        // orderInfo is never read, so every order gets the same answer, unlike Alipay, which
        // answers each signed order on its own terms.
        String status = nextPayStatus != null ? nextPayStatus : "6001";
        nextPayStatus = null;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        if ("9000".equals(status)) {
            result.put("memo", "处理成功");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\",\"msg\":\"Success\"}}");
        } else {
            result.put("memo", "用户中途取消");
            result.put("result", "");
        }
        return result;
    }
}
