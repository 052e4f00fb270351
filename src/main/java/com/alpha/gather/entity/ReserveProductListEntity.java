/*
 * Holds a product list response with two flags for store pickup and mail delivery beside the data
 * list of DataProductEntity items.
 */
package com.alpha.gather.entity;

import java.util.List;

public class ReserveProductListEntity {


    private boolean reserveFetch;//是否到店自提
    private boolean reserveDelivery;//是否支持邮寄


    /**
     * No initializer, so this is null when data is absent.
     */
    private List<DataProductEntity> data;

    public boolean isReserveFetch() {
        return reserveFetch;
    }

    public void setReserveFetch(boolean reserveFetch) {
        this.reserveFetch = reserveFetch;
    }

    public boolean isReserveDelivery() {
        return reserveDelivery;
    }

    public void setReserveDelivery(boolean reserveDelivery) {
        this.reserveDelivery = reserveDelivery;
    }

    public List<DataProductEntity> getData() {
        return data;
    }

    public void setData(List<DataProductEntity> data) {
        this.data = data;
    }
}
