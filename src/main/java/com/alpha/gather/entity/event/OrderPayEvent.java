/*
 * Event carrying an int orderStatus, meant to hold one of the constants 1 to 7 defined here.
 */
package com.alpha.gather.entity.event;

public class OrderPayEvent {
    public static final int PAY_SUCCESS = 0X1;
    public static final int CANCEL = 0X2;
    public static final int CONFIRM_RECEIVE_GOOD = 0X3;
    public static final int RETURN_GOODS = 0X4;
    public static final int COMMENT = 0X5;
    public static final int NO_CHANGE = 0X6;
    public static final int NO_RETURN = 0X7;

    int orderStatus;

    public OrderPayEvent(int orderStatus) {
        this.orderStatus = orderStatus;
    }


    /**
     * orderStatus is assigned to itself, so it stays at the int default 0, which matches none of
     * the constants above.
     */
    public OrderPayEvent() {
        this.orderStatus = orderStatus;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }
}
