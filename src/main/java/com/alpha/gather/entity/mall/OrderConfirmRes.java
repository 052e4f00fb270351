/*
 * Serializable order-confirmation result: overall product count, freight, money totals and a list
 * of per-merchant MallStoreIt groups. The overall totals are stored as given, and nothing here
 * checks them against the sums of the merchants.
 */
package com.alpha.gather.entity.mall;

import java.io.Serializable;
import java.util.List;

public class OrderConfirmRes implements Serializable {

    String realProductTotalMoney;
    int productTotal;
    String freight;
    String totalMoney;

    /**
     * Has no initialiser, unlike MallStoreIt.products, so it is null until setMerchants is called
     * or deserialisation fills it.
     */
    List<MallStoreIt> merchants;

    public List<MallStoreIt> getMerchants() {
        return merchants;
    }

    public void setMerchants(List<MallStoreIt> merchants) {
        this.merchants = merchants;
    }

    public String getRealProductTotalMoney() {
        return realProductTotalMoney;
    }

    public void setRealProductTotalMoney(String realProductTotalMoney) {
        this.realProductTotalMoney = realProductTotalMoney;
    }

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }
}
