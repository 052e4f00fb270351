/*
 * Holds one page of group-buy reward records; each DataBean is a MultipleItem so it can sit in a
 * multi-type list.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团奖励记录(一页)
 */
public class TeamMoneyRecodeEntity implements Serializable {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 拼团奖励记录单个数据
     */
    public static class DataBean extends MultipleItem {
        private String typeShow;
        private String value;
        private String createAt;

        /**
         * Always returns PIN_TUAN_RECODE_LIST, so every record uses the same row layout regardless
         * of its data.
         */
        @Override
        public int getItemType() {
            return PIN_TUAN_RECODE_LIST;
        }

        public String getTypeShow() {
            return typeShow;
        }

        public String getValue() {
            return value;
        }

        public String getCreateAt() {
            return createAt;
        }
    }
}
