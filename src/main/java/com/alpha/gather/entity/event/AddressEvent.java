/*
 * Event object that carries a message and, optionally, a LocalAddress. Both fields can be changed
 * after construction through their setters.
 */
package com.alpha.gather.entity.event;

import com.alpha.gather.entity.LocalAddress;

public class AddressEvent {
    private String message;

    public LocalAddress getLocalAddress() {
        return localAddress;
    }

    public void setLocalAddress(LocalAddress localAddress) {
        this.localAddress = localAddress;
    }

    private  LocalAddress  localAddress;

    /**
     * Leaves localAddress null, so receivers must check it before using it.
     */
    public AddressEvent(String message) {
        this.message = message;
    }

    public AddressEvent(String message, LocalAddress localAddress) {
        this.message = message;

        this.localAddress = localAddress;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
