package com.alpha.gather.stub.server;

/**
 * A request the backend stand-in refuses: answered as BaseResponse with this status and message
 * (HTTP 200), or, for status 401 (no valid session), with HTTP 401 as well.
 */
class Refused extends RuntimeException {
    private static final long serialVersionUID = 1L;
    final int status;

    Refused(int status, String message) {
        super(message);
        this.status = status;
    }

    Refused(String message) {
        this(400, message);
    }
}
