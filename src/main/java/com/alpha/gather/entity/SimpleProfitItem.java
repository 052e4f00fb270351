/*
 * One profit-statistics entry with key, type, value and rate value, all read-only strings.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 收益统计的一项; type 为奖励类型(见 AwardType), value 为数额
 */
public class SimpleProfitItem implements Serializable {
    private String key;
    private String type;
    private String value;
    /**
     * Kept as a string next to value; no conversion happens here.
     */
    private String rateValue;

    public String getKey() {
        return key;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public String getRateValue() {
        return rateValue;
    }
}
