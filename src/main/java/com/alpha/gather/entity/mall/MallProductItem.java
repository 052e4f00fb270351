/*
 * Read-only entry in the mall product list, holding id, name, image, the normal and member prices
 * and the sales count, all kept as text exactly as received, so nothing here formats or compares
 * the numbers.
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;

/**
 * 商城商品列表单个数据
 */
public class MallProductItem implements Serializable {
    private String productId;
    private String productName;
    private String pic;
    private String price;
    private String vipPrice;
    private String salesVolume;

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
}
