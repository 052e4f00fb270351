/*
 * One filter dropdown option for SmartView: an immutable key/value pair set only through the
 * constructor.
 */
package com.alpha.gather.entity;

import com.alpha.gather.ui.view.SmartView;

import java.io.Serializable;

/**
 * 筛选下拉框的一项: key 为提交的值, value 为显示的文字
 */
public class SmartSortItem implements SmartView.ShowItemText, Serializable {
    private String key;
    private String value;

    public SmartSortItem(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    /**
     * The text given to SmartView.ShowItemText is the value, so the key is never what this method
     * returns.
     */
    @Override
    public String getItemText() {
        return value;
    }
}
