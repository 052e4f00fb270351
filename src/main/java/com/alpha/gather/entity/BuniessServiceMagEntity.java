/*
 * Read-only service provider summary. tradingAreaCount is a string count, and data lists each
 * provider's name, phone, creation time and submitted merchant count.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈服务商管理: 商圈数及服务商列表
 */
public class BuniessServiceMagEntity implements Serializable {
    /**
     * Reported separately from data, so it is not derived from the size of the list.
     */
    private String tradingAreaCount;
    private List<DataBean> data;

    public String getTradingAreaCount() {
        return tradingAreaCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 单个服务商
     */
    public static class DataBean implements Serializable {
        private String name;
        private String phoneNum;
        private String createTime;
        private String submitMerchantNum;

        public String getName() {
            return name;
        }

        public String getPhoneNum() {
            return phoneNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getSubmitMerchantNum() {
            return submitMerchantNum;
        }
    }
}
