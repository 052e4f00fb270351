/*
 * Holds one integral-type filter choice: integralType is the filter value and name is the label
 * for it.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 积分类型筛选项
 */
public class IntegralTypeItem implements Serializable {
    private String integralType;
    private String name;

    public String getIntegralType() {
        return integralType;
    }

    public void setIntegralType(String integralType) {
        this.integralType = integralType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * MaterialSpinner 选中后以 toString() 作为显示文字
     */
    @Override
    public String toString() {
        // Returns null when name was never set, so the spinner then gets null text.
        return name;
    }
}
