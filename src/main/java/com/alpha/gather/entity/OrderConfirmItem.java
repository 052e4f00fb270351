/*
 * Extends the OrderConfirmReq order parameters with display-only fields for the confirm page, so
 * one object can both render the line and supply the request data. Every added field has a getter
 * and a setter and is a plain string.
 */
package com.alpha.gather.entity;

import com.alpha.gather.entity.mall.OrderConfirmReq;

/**
 * 确认订单中的商品: 下单参数(商品、规格、数量)加上页面显示的商家和商品信息
 */
public class OrderConfirmItem extends OrderConfirmReq {
    /**
     * The display fields below are not part of OrderConfirmReq itself.
     */
    private String merchantName;
    private String pic;
    private String productName;
    private String productPic;
    /**
     * price and point are strings; any total across items must parse them first.
     */
    private String price;
    private String point;//获取的红包

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }
}
