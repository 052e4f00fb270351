package com.alpha.gather.entity.event;

/**
 * 退出登录通知
 */
public class ExistEvent {
}
