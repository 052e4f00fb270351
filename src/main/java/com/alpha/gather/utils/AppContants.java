/*
 * Holds the WeChat app ID as a shared constant.
 */
package com.alpha.gather.utils;

public class AppContants {


    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

}
