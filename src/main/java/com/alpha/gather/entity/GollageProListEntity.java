/*
 * One page of group-buy products plus filter tags. The data rows are MultipleItems reporting
 * PIN_TUAN_LIST, each with an id, name, picture, prices, sales and a recommend flag. settingList
 * holds tags, each with an id, display values and a checked flag.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 拼团商品列表(一页)及分类标签
 */
public class GollageProListEntity implements Serializable {
    /**
     * Null if the source omits it, just like settingList.
     */
    private List<DataBean> data;
    private List<SettingListBean> settingList;

    public List<DataBean> getData() {
        return data;
    }

    public List<SettingListBean> getSettingList() {
        return settingList;
    }

    /**
     * 拼团商品列表单个数据
     */
    public static class DataBean extends MultipleItem {
        private String productId;
        private String productName;
        private String pic;
        private String price;
        private String vipPrice;
        private String salesVolume;
        /**
         * recommend defaults to false when absent.
         */
        private boolean recommend;

        @Override
        public int getItemType() {
            return PIN_TUAN_LIST;
        }

        public String getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getPic() {
            return pic;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        public boolean isRecommend() {
            return recommend;
        }
    }

    /**
     * 分类标签
     */
    public static class SettingListBean implements Serializable {
        private String settingId;
        private String values;
        /**
         * checked comes from the data, and nothing here keeps only one tag checked, so any
         * selection rule belongs to the caller.
         */
        private boolean checked;

        public String getSettingId() {
            return settingId;
        }

        public String getValues() {
            return values;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
