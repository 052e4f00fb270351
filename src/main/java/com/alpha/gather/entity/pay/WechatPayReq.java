/*
 * Read-only payment parameters: body chooses the route, and the remaining fields are the WeChat
 * Pay request values, all kept as text.
 */
package com.alpha.gather.entity.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 下单返回的支付参数: body 不为空时是支付宝的订单串, 为空时用微信支付参数调起微信支付
 */
public class WechatPayReq implements Serializable {
    private String body;
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The JSON key is package, a reserved word in Java, so Gson maps it onto packageValue through
     * this annotation.
     */
    @SerializedName("package")
    private String packageValue;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getBody() {
        return body;
    }

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
