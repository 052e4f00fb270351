/*
 * Holds one payment serial number string, exposed only through a getter.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 支付流水号
 */
public class SerialNoEntity implements Serializable {
    private String serialNo;

    public String getSerialNo() {
        return serialNo;
    }
}
