/*
 * Parses an Alipay authorization result map: resultStatus is copied as is, and the result text is
 * split on '&' into key=value pairs, of which only auth_code and result_code are kept.
 */
package com.alpha.gather.entity.pay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果. result 形如 success="true"&auth_code="xxx"&result_code="200",
 * removeBrackets 为 true 时去掉值两边的引号
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        // With no result text, only resultStatus is set and the other two fields stay null.
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            // Splits at the first '=', so a value may itself contain '='; a pair with no '=' is
            // skipped.
            int index = pair.indexOf('=');
            if (index < 0) {
                continue;
            }
            String key = pair.substring(0, index);
            String value = pair.substring(index + 1);
            // Example: auth_code="abc" yields "abc" with its quotes, trimmed to abc when
            // removeBrackets is true; a lone quote is left alone because the length must be at
            // least 2.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Any other key is ignored, and a repeated key overwrites the earlier value.
            if ("auth_code".equals(key)) {
                authCode = value;
            } else if ("result_code".equals(key)) {
                resultCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
