/*
 * Declares an empty class with no fields or methods.
 */
package com.alpha.gather.utils;

public class PayUtil {
}
