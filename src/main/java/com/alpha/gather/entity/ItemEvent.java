/*
 * Immutable notice wrapping a single ACTIVITY tag, which is fixed in the constructor and has no
 * setter.
 */
package com.alpha.gather.entity;

/**
 * 页面间通知(EventBus), activity 说明是哪类通知
 */
public class ItemEvent {
    private ACTIVITY activity;

    public ItemEvent(ACTIVITY activity) {
        this.activity = activity;
    }

    public ACTIVITY getActivity() {
        return activity;
    }

    public enum ACTIVITY {
        PUSH_ACTIVITY, POI_ACTIVITY, Finish_ACTIVITY
    }
}
