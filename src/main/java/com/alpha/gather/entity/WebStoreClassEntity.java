/*
 * One online-store product category: an id and a display name, both read-only strings.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 网店商品分类
 */
public class WebStoreClassEntity implements Serializable {
    private String categoryId;
    private String categoryName;

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
