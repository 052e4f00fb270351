/*
 * Read-only key and value strings; no setters exist, so both stay null unless filled from outside.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 积分明细中的一行(名称 + 值)
 */
public class KeyValues implements Serializable {
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
