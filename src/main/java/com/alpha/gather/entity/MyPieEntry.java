/*
 * Extends the chart library's pie slice with a type string, so each slice can carry a tag beside
 * its value, label and data.
 */
package com.alpha.gather.entity;

import com.github.mikephil.charting.data.PieEntry;

/**
 * 首页环形图对象自定义
 */
public class MyPieEntry extends PieEntry {

    /**
     * None of the constructors set this; it stays null until setType is called.
     */
    String type;

    public MyPieEntry(float value) {
        super(value);
    }

    public MyPieEntry(float value, Object data) {
        super(value, data);
    }

    public MyPieEntry(float value, String label) {
        super(value, label);
    }

    public MyPieEntry(float value, String label, Object data) {
        super(value, label, data);
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
