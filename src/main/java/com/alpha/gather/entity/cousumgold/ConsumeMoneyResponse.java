/*
 * Describes a consumption offer spread over several merchants. It holds a merchant count, the
 * total and real price as text, a picture, and the merchant list as MerchantCousumer items, all
 * through plain accessors.
 */
package com.alpha.gather.entity.cousumgold;

import java.io.Serializable;
import java.util.List;

public class ConsumeMoneyResponse implements Serializable {
    /**
     * Set independently of data and never updated when the list changes. With three merchants in
     * data, this count still reads 0 until setMerchantCount(3) is called.
     */
    int merchantCount;
    String priceAll;
    String pic;
    String realPrice;
    List<MerchantCousumer> data;

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getPriceAll() {
        return priceAll;
    }

    public void setPriceAll(String priceAll) {
        this.priceAll = priceAll;
    }

    public int getMerchantCount() {
        return merchantCount;
    }

    public void setMerchantCount(int merchantCount) {
        this.merchantCount = merchantCount;
    }

    public List<MerchantCousumer> getData() {
        return data;
    }

    public void setData(List<MerchantCousumer> data) {
        this.data = data;
    }
}
