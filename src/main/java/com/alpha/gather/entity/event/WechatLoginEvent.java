/*
 * Immutable event passing the authorization code from the constructor to whoever calls getCode.
 */
package com.alpha.gather.entity.event;

/**
 * 微信授权登录返回的 code
 */
public class WechatLoginEvent {
    private String code;

    public WechatLoginEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
