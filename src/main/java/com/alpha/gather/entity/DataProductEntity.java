/*
 * Groups a list of ValueBean entries under one key string. Both fields are read-only and null when
 * absent.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 预订商品分类: 分类名及其商品
 */
public class DataProductEntity implements Serializable {
    private String key;
    private List<ValueBean> value;

    public String getKey() {
        return key;
    }

    public List<ValueBean> getValue() {
        return value;
    }
}
