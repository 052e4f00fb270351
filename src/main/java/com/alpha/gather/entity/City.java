package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 按定位查询到的城市信息(页面只转成 JSON 显示)
 */
public class City implements Serializable {
}
