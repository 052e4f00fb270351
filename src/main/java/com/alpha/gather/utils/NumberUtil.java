/*
 * Formats BigDecimal prices to two decimals rounding down, and subtracts prices with the result
 * clamped at zero.
 */
package com.alpha.gather.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberUtil {

    /**
     * 保留两位小数
     */
    public static String to2Decimal(final BigDecimal prc) {
        DecimalFormat df = new DecimalFormat("0.00");
        // FLOOR rounds toward negative infinity: 1.239 gives 1.23, and -1.231 gives -1.24.
        df.setRoundingMode(RoundingMode.FLOOR);
        return df.format(prc);
    }

    /**
     * 两个价格相减，最小值为0
     *
     * @param minuend    被减数
     * @param subtractor 减数
     */
    public static String subbigDec(BigDecimal minuend, final BigDecimal subtractor) {
        minuend = minuend.subtract(subtractor);
        // Zero or negative differences return 0.00, e.g. 5.00 minus 7.50.
        if (minuend.compareTo(BigDecimal.ZERO) > 0) {
            return NumberUtil.to2Decimal(minuend);
        } else {
            return "0.00";
        }
    }


}
