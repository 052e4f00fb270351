/*
 * Audit detail for one merchant: its name, the rejection reason and a list of key/value rows,
 * where each row reports the same fixed item type so it can be shown in a multi-type list.
 */
package com.alpha.gather.entity.merchant;

import com.alpha.gather.entity.MultipleItem;

import java.io.Serializable;
import java.util.List;

/**
 * 商家审核详情
 */
public class MerchantVerifyResponse implements Serializable {
    private String name;
    private String reason;//审核未通过的原因
    private List<DataBean> data;

    public String getName() {
        return name;
    }

    public String getReason() {
        return reason;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 审核详情中的一项
     */
    public static class DataBean extends MultipleItem {
        private String key;
        private String value;

        /**
         * All detail rows share this one type.
         */
        @Override
        public int getItemType() {
            return TYPE_MERCHANT_VERIFY_DETAIL;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }
    }
}
