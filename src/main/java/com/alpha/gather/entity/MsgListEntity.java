/*
 * Wraps one page of messages in data; each DataBean is a typed list row carrying display fields,
 * navigation data and a read flag.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 我的消息列表(一页)
 */
public class MsgListEntity implements Serializable {
    /**
     * Null unless filled; callers must treat an empty page and a missing list as different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 消息列表单个数据; type/body 与 HomeBanner 相同, 用于点击跳转
     */
    public static class DataBean extends MultipleItem {
        private String recordId;
        private String name;
        private String pic;
        private String msg;
        private String pushAt;
        private String type;
        private String body;
        private boolean read;//是否已读

        @Override
        public int getItemType() {
            // Always MSG_INFO_LIST, the row kind for message items.
            return MSG_INFO_LIST;
        }

        public String getRecordId() {
            return recordId;
        }

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }

        public String getMsg() {
            return msg;
        }

        public String getPushAt() {
            return pushAt;
        }

        public String getType() {
            return type;
        }

        public String getBody() {
            return body;
        }

        /**
         * No setter exists, so this flag keeps its loaded value within this class.
         */
        public boolean isRead() {
            return read;
        }
    }
}
