/*
 * Message-only checked exception, usable wherever an IOException may be thrown.
 */
package com.alpha.gather.exception;

import java.io.IOException;

/**
 * 自定义异常
 */
public class CustomException extends IOException {
    public CustomException(String message) {
        super(message);
    }
}
