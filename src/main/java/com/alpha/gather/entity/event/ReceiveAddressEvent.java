/*
 * Event holding a message string, set once in the constructor and never changed.
 */
package com.alpha.gather.entity.event;

/**
 * 收货地址新增/修改/删除后的刷新通知
 */
public class ReceiveAddressEvent {
    private String message;

    public ReceiveAddressEvent(String message) {
        this.message = message;
    }
}
