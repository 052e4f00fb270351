package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 未读消息数(页面暂未读取其中字段)
 */
public class NoReadEntity implements Serializable {
}
