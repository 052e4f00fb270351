/*
 * Read-only list of notice lines; null unless filled, so guard before use.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 公告滚动条的文字
 */
public class NoticeEntity implements Serializable {
    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
