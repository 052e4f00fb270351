/*
 * Serializable group of one merchant's products in a mall order, together with that merchant's
 * totals. Money values (product totals, freight, point) are stored as strings and never computed
 * here, so every total comes from whatever filled the object. The products list starts empty. The
 * count productTotal is a separate int that is not kept in step with products.size().
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MallStoreIt implements Serializable {
    String merchantId;
    String merchantName;
    String merchantPic;
    String point;
    /**
     * Set independently of the products list, so it may differ from products.size().
     */
    int productTotal;
    String productTotalMoney;
    /**
     * Three separate totals are held side by side as strings. None is derived from another, and
     * none is checked against the others or against the products.
     */
    String realProductTotalMoney;
    String vipProductTotalMoney;
    String freight;
    /**
     * Plain flag with getter isVip. Nothing in this class uses it to choose between the money
     * fields.
     */
    boolean vip;

    /**
     * Initialised empty, so getProducts returns a non-null list until setProducts replaces it.
     */
    List<MallProductIt> products = new ArrayList<>();


    public String getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantPic() {
        return merchantPic;
    }

    public void setMerchantPic(String merchantPic) {
        this.merchantPic = merchantPic;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }


    public String getProductTotalMoney() {
        return productTotalMoney;
    }

    public void setProductTotalMoney(String productTotalMoney) {
        this.productTotalMoney = productTotalMoney;
    }

    public String getVipProductTotalMoney() {
        return vipProductTotalMoney;
    }

    public void setVipProductTotalMoney(String vipProductTotalMoney) {
        this.vipProductTotalMoney = vipProductTotalMoney;
    }

    public String getRealProductTotalMoney() {
        return realProductTotalMoney;
    }

    public void setRealProductTotalMoney(String realProductTotalMoney) {
        this.realProductTotalMoney = realProductTotalMoney;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public List<MallProductIt> getProducts() {
        return products;
    }

    public void setProducts(List<MallProductIt> products) {
        this.products = products;
    }


}
