/*
 * Read-only cart snapshot in three levels: the cart holds merchants, each merchant holds its
 * product lines, and each level has its own checked flag for the select-all controls. Totals and
 * the discount amount arrive ready-made as text; nothing here sums them from the lines or derives
 * one checked flag from another.
 */
package com.alpha.gather.entity.mall.cart;

import java.io.Serializable;
import java.util.List;

/**
 * 商城购物车
 */
public class ShopCartInfo implements Serializable {
    private List<Merchant> merchants;
    private int productTotal;//商品总数
    /**
     * Total amount as given text, not computed from the product prices below.
     */
    private String productTotalMoney;
    private String discountMoney;
    /**
     * Discount availability, separate from the discountMoney text.
     */
    private boolean canDiscount;
    private boolean checked;//是否全选

    public List<Merchant> getMerchants() {
        return merchants;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public String getProductTotalMoney() {
        return productTotalMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public boolean isCanDiscount() {
        return canDiscount;
    }

    public boolean isChecked() {
        return checked;
    }

    /**
     * 购物车中一个商家的商品
     */
    public static class Merchant implements Serializable {
        private String merchantId;
        private String merchantName;
        /**
         * Merchant-level selection, stored apart from the flags on its products and on the whole
         * cart.
         */
        private boolean checked;
        private List<ProductBean> products;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public boolean isChecked() {
            return checked;
        }

        public List<ProductBean> getProducts() {
            return products;
        }
    }

    /**
     * 购物车中的商品
     */
    public static class ProductBean implements Serializable {
        private String productId;
        private String productName;
        private String pic;
        private String price;
        private String specification;
        /**
         * Here the quantity is an int, unlike the text quantity in the order classes.
         */
        private int num;
        /**
         * Line-level selection; no code here keeps it in step with the merchant and cart flags.
         */
        private boolean checked;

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

        public String getSpecification() {
            return specification;
        }

        public int getNum() {
            return num;
        }

        public boolean isChecked() {
            return checked;
        }
    }
}
