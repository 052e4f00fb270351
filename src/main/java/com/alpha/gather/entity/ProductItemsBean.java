/*
 * Holds one product line in the cart or order menu: read-only product data and spec choices, plus
 * a mutable count. num is the only field with a setter, so adding or removing items changes this
 * object in place while the chosen spec stays as loaded.
 */
package com.alpha.gather.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 购物车 / 点餐中的商品
 */
public class ProductItemsBean implements Serializable {
    private String merchantId;
    private String productId;
    private String productName;
    private String pic;
    private String price;
    private String originPrice;
    private String unit;
    private String salesVolume;
    private String specification;//选中的规格
    private List<KeyValusEntity> specifications;//可选规格
    private int num;//已选数量

    public String getMerchantId() {
        return merchantId;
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

    public String getOriginPrice() {
        return originPrice;
    }

    public String getUnit() {
        return unit;
    }

    public String getSalesVolume() {
        return salesVolume;
    }

    public String getSpecification() {
        return specification;
    }

    public List<KeyValusEntity> getSpecifications() {
        return specifications;
    }

    public int getNum() {
        return num;
    }

    /**
     * Accepts any int, including negatives; no check against stock happens here.
     */
    public void setNum(int num) {
        this.num = num;
    }
}
