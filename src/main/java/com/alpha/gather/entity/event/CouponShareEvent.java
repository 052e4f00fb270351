package com.alpha.gather.entity.event;

import java.io.Serializable;

/**
 * 引导分享优惠券
 */
public class CouponShareEvent implements Serializable {
}
