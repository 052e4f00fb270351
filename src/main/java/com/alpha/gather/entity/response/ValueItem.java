/*
 * General key/value pair with an optional description and a usability flag; only value can change
 * after construction, through setValue.
 */
package com.alpha.gather.entity.response;

import java.io.Serializable;

/**
 * 通用的名称/值, 也用作只带结果文字的接口返回
 */
public class ValueItem implements Serializable {
    private String key;
    private String value;
    private String desc;
    /**
     * No setter is declared, so it keeps its default of false unless it is filled another way.
     */
    private boolean canUse;

    public ValueItem() {
    }

    public ValueItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isCanUse() {
        return canUse;
    }
}
