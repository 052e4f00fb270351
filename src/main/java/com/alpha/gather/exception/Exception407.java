/*
 * Message-only IOException subtype; ExceptonUtil treats it as both intercepted and
 * message-bearing.
 */
package com.alpha.gather.exception;

import java.io.IOException;

public class Exception407 extends IOException {
    public Exception407(String message) {
        super(message);
    }
}
