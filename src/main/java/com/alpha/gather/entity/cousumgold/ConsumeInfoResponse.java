/*
 * Holds three amounts as text: a virtual money figure, a total price and a real price. No accessor
 * parses or compares them, so no relation between them is enforced here, and each stays null until
 * set.
 */
package com.alpha.gather.entity.cousumgold;

import java.io.Serializable;

public class ConsumeInfoResponse implements Serializable {
    String virtualMoney;
    String priceAll;
    String realPrice;

    public String getVirtualMoney() {
        return virtualMoney;
    }

    public void setVirtualMoney(String virtualMoney) {
        this.virtualMoney = virtualMoney;
    }

    public String getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(String priceAll) {
        this.priceAll = priceAll;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }
}
