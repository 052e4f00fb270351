/*
 * Serializable response holding a list of DishItem plus delivery and merchant details. All money
 * and distance values are stored as strings and returned unparsed, so any arithmetic needs parsing
 * by the caller. Only data gets a default value (an empty list). Every string field stays null
 * until it is set or filled from the response.
 */
package com.alpha.gather.entity.dish;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SMarketResponse implements Serializable {

    String fastDeliveryMoney;


    String deliveryDistance;

    String totalMoney;
    String merchantPhoneNum;

    String deliveryMoney;


    /**
     * Initialised empty so getData is non-null by default. setData can still replace it with null.
     */
    List<DishItem> data = new ArrayList<>();

    public List<DishItem> getData() {
        return data;
    }

    public void setData(List<DishItem> data) {
        this.data = data;
    }

    public String getFastDeliveryMoney() {
        return fastDeliveryMoney;
    }

    public void setFastDeliveryMoney(String fastDeliveryMoney) {
        this.fastDeliveryMoney = fastDeliveryMoney;
    }

    public String getDeliveryDistance() {
        return deliveryDistance;
    }

    public void setDeliveryDistance(String deliveryDistance) {
        this.deliveryDistance = deliveryDistance;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getMerchantPhoneNum() {
        return merchantPhoneNum;
    }

    public void setMerchantPhoneNum(String merchantPhoneNum) {
        this.merchantPhoneNum = merchantPhoneNum;
    }

    public String getDeliveryMoney() {
        return deliveryMoney;
    }

    public void setDeliveryMoney(String deliveryMoney) {
        this.deliveryMoney = deliveryMoney;
    }
}
