/*
 * Immutable name/value date filter choice, fixed by the constructor.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 日期筛选项(名称 + 值)
 */
public class MyDateItem implements Serializable {
    private String name;
    private String value;

    public MyDateItem(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    /**
     * MaterialSpinner 选中后以 toString() 作为显示文字
     */
    @Override
    public String toString() {
        // Shows name, so two items with the same name look the same even when their values differ.
        return name;
    }
}
