package com.alpha.gather.entity.integral;

/**
 * 区域代理积分记录, 字段与 MemberPromotion 相同
 */
public class AreaAgent extends MemberPromotion {
}
