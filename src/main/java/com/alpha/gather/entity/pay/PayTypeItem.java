/*
 * Immutable pay option that pairs a drawable resource id with a display name, both set once in the
 * constructor.
 */
package com.alpha.gather.entity.pay;

import java.io.Serializable;

/**
 * 支付方式: 图标 + 名称
 */
public class PayTypeItem implements Serializable {
    private int resId;
    private String name;

    public PayTypeItem(int resId, String name) {
        this.resId = resId;
        this.name = name;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }
}
