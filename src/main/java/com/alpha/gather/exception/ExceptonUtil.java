/*
 * Sorts throwables with instanceof checks against this package's exception types.
 */
package com.alpha.gather.exception;

public class ExceptonUtil {
    /**
     * instanceof also matches subclasses and returns false for null, so a plain IOException or a
     * null argument yields false.
     */
    public static boolean isInterceptException(Throwable e) {
        if (e instanceof TokenInvalidException) {
            return true;
        } else if (e instanceof TimeoutException) {
            return true;
        } else if (e instanceof CustomException) {
            return true;
        } else if (e instanceof Exception407) {
            return true;
        }
        return false;
    }

    /**
     * Only Exception407 qualifies, so it is the one type that returns true both here and in
     * isInterceptException.
     */
    public static boolean hasMsgException(Throwable e) {
        if (e instanceof Exception407) {
            return true;
        }
        return false;
    }
}
