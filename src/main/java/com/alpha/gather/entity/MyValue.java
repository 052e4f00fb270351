/*
 * Read-only single string value; it stays null unless filled.
 */
package com.alpha.gather.entity;

import java.io.Serializable;

/**
 * 单个值(如积分总数)
 */
public class MyValue implements Serializable {
    private String value;

    public String getValue() {
        return value;
    }
}
