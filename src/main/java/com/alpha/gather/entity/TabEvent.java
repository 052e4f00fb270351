/*
 * Immutable event carrying the selected bottom-tab position, set once in the constructor.
 */
package com.alpha.gather.entity;

/**
 * 切换首页底部标签时发出, position 为标签位置
 */
public class TabEvent {
    private int position;

    public TabEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
