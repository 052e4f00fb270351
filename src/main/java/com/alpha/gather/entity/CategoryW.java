/*
 * Category tag with an id, a name and resourceId, an int resource id that defaults to 0 when
 * unset.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 网店分类标签: 名称及图标资源
 */
public class CategoryW implements Serializable {
    private String id;
    private String name;
    private int resourceId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getResourceId() {
        return resourceId;
    }
}
