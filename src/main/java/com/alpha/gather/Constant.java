package com.alpha.gather;

/**
 * 常量
 */
public class Constant {
    /**
     * 用户协议页面，由后台提供（地址取自设置 gather.api.base）
     */
    public static final String XEIYI_URL = System.getProperty("gather.api.base", "http://127.0.0.1:8790/") + "static/agreement.html";
}
