/*
 * Serializable holder for an activity's name and picture with only getters, so the fields are set
 * by whatever deserializes it.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 商家活动(名称 + 图片), 商家列表中按组显示
 */
public class ActivityListBean implements Serializable {
    private String name;
    private String pic;

    public String getName() {
        return name;
    }

    public String getPic() {
        return pic;
    }
}
