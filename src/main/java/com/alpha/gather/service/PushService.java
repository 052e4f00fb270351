/*
 * Extends JPush's JCommonService without adding any members or behaviour.
 */
package com.alpha.gather.service;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
