/*
 * Models one node of the two-level industry tree: a top-level entry carries its children in
 * childList, and pid links a child to its parent. customeName is set separately for display.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行业分类(两级), customeName 为页面显示用的组合名称
 */
public class IndustryType implements Serializable {
    private String id;
    private String pid;
    private String name;
    private String customeName;
    private List<IndustryType> childList;

    /**
     * Builds an entry with only id and name; pid, customeName and childList stay null.
     */
    public IndustryType(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getPid() {
        return pid;
    }

    public String getName() {
        return name;
    }

    public String getCustomeName() {
        return customeName;
    }

    public void setCustomeName(String customeName) {
        this.customeName = customeName;
    }

    public List<IndustryType> getChildList() {
        return childList;
    }
}
