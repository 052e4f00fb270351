/*
 * One dish category with its dishes, as delivered for a restaurant menu. Each DataBean is a dish
 * whose num is the only writable field, so the menu can reflect cart quantity changes in place.
 */
package com.alpha.gather.entity.dish;

import java.io.Serializable;
import java.util.List;

/**
 * 菜品分类: key 为分类名, value 为分类下的菜品
 */
public class DishItem implements Serializable {
    private String key;
    /**
     * Null if the category came with no dishes filled; callers iterating it should check.
     */
    private List<DataBean> value;

    public String getKey() {
        return key;
    }

    public List<DataBean> getValue() {
        return value;
    }

    /**
     * 菜品; num 为已加入购物车的数量
     */
    public static class DataBean implements Serializable {
        private String productId;
        private String productName;
        private String pic;
        private String price;
        private String unit;
        /**
         * Defaults to 0; setNum takes any int without a lower bound.
         */
        private int num;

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

        public String getUnit() {
            return unit;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
