package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 商圈支付订单信息(页面暂未读取其中字段)
 */
public class BusinessCircleOrderInfoEntity implements Serializable {
}
