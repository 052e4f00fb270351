/*
 * Holds a logistics tracking result: a state string plus a list of DataBean entries, each pairing
 * a timestamp with a description text.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息
 */
public class ShippingEntity implements Serializable {
    private String state;
    /**
     * Null when no records were filled, so callers should check before iterating.
     */
    private List<DataBean> data;

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 一条物流记录
     */
    public static class DataBean implements Serializable {
        private String time;//格式 yyyy-MM-dd HH:mm:ss
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
