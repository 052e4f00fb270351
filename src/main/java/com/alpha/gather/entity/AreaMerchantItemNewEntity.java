/*
 * Holds a trading area's summary (its investment order money and its counts of submitted and
 * remaining merchants) plus one DataBean per merchant with id, name, member count, order count and
 * amount; every value is a String read only through getters.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商圈管理: 招商订单金额、已提交/剩余商家数及商家列表
 */
public class AreaMerchantItemNewEntity implements Serializable {
    /**
     * Money and counts alike are text, so a caller that sums or compares them must parse them
     * first.
     */
    private String attractInvestmentOrderMoney;
    private String submitMerchantNum;
    private String remainMerchantNum;
    private List<DataBean> data;

    public String getAttractInvestmentOrderMoney() {
        return attractInvestmentOrderMoney;
    }

    public String getSubmitMerchantNum() {
        return submitMerchantNum;
    }

    public String getRemainMerchantNum() {
        return remainMerchantNum;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * 商圈内单个商家的交易统计
     */
    public static class DataBean implements Serializable {
        private String merchantId;
        private String merchantName;
        private String member;//会员数
        private String orderCount;
        private String amount;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMember() {
            return member;
        }

        public String getOrderCount() {
            return orderCount;
        }

        public String getAmount() {
            return amount;
        }
    }
}
