/*
 * Message-only IOException subtype that isInterceptException reports as true. It is distinct from
 * java.util.concurrent.TimeoutException, and the imports decide which one a catch clause names.
 */
package com.alpha.gather.exception;

import java.io.IOException;

public class TimeoutException extends IOException {
    public TimeoutException(String message) {
        super(message);
    }
}
