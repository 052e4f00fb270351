/*
 * Message-only IOException subtype that isInterceptException reports as true.
 */
package com.alpha.gather.exception;

import java.io.IOException;

public class TokenInvalidException extends IOException {
    public TokenInvalidException(String message) {
        super(message);
    }
}
