/*
 * Scan-to-order menu data: the merchant's name, picture, score and trade count, followed by
 * categories that each hold a ProductItemsBean list.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 扫码点餐: 商家信息及分类菜品
 */
public class DeskInfoEntity implements Serializable {
    private String merchantName;
    private String merchantPic;
    /**
     * score is a float that defaults to 0 when missing, unlike the string fields, which stay null.
     */
    private float score;
    private String tradeNum;
    private List<CategoryBean> data;

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public float getScore() {
        return score;
    }

    public String getTradeNum() {
        return tradeNum;
    }

    public List<CategoryBean> getData() {
        return data;
    }

    /**
     * 菜品分类
     */
    public static class CategoryBean implements Serializable {
        private String categoryName;
        /**
         * The list keeps its deserialized order, so a sectioned menu shows categories and dishes
         * in the order received.
         */
        private List<ProductItemsBean> productList;

        public String getCategoryName() {
            return categoryName;
        }

        public List<ProductItemsBean> getProductList() {
            return productList;
        }
    }
}
