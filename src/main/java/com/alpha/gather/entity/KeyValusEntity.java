/*
 * Name/value pair that doubles as a selectable spec: key and num can change after loading, while
 * value and stock are read-only.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 通用名称/值; 规格选择时 num 为已选数量, stock 为库存
 */
public class KeyValusEntity implements Serializable {
    private String key;
    private String value;
    /**
     * int fields default to 0, so an unfilled count reads as zero, not null.
     */
    private int num;
    private int stock;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getStock() {
        return stock;
    }
}
