/*
 * Extends the offline consumption record with two extra strings, the points value and the time,
 * both read-only.
 */
package com.alpha.gather.entity.integral;

import com.alpha.gather.entity.OfflineConsumptionItem;

/**
 * 消费获得积分记录: 在线下消费记录的基础上带积分值和时间
 */
public class IntegralProductBuy extends OfflineConsumptionItem {
    private String value;
    private String time;

    public String getValue() {
        return value;
    }

    public String getTime() {
        return time;
    }
}
