/*
 * Null-safe emptiness check for any collection, so callers need not test for null before calling
 * isEmpty.
 */
package com.alpha.gather.ui.adapter.base;

import java.util.Collection;

/**
 * 集合工具
 */
public class CollectUtils {

    /**
     * null或没有元素时为true
     */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
