/*
 * Read-only unread count; it is an int, so an unfilled count is 0.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 未读消息数（底部导航“消息”按钮上的数字）
 */
public class NoReadEntity implements Serializable {
    private int count;

    public int getCount() {
        return count;
    }
}
