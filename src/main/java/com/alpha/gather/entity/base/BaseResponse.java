/*
 * Generic envelope for API responses; T is the body type, and the getters expose status, message
 * and body unchanged.
 */
package com.alpha.gather.entity.base;

/**
 * 接口返回的统一结构: status 为 200 表示成功, 此时 body 为数据; 失败时 message 为原因
 */
public class BaseResponse<T> {
    private int status;
    private String message;
    private T body;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public T getBody() {
        return body;
    }
}
