/*
 * Does money arithmetic on BigDecimal. String overloads parse with new BigDecimal, so null or
 * non-numeric text throws, then format through one of two shared patterns: fnum with thousands
 * grouping and fnumAdd without, both fixed at two decimals. BigDecimal overloads return the
 * unformatted result. addComma groups digits by string manipulation without parsing.
 */
package com.alpha.gather.utils;

import android.util.Log;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class MoneyUtil {
    /**
     * Grouping follows the last group's size of three, so 1234.5 becomes 1,234.50; extra digits
     * use DecimalFormat's default HALF_EVEN rounding.
     */
    private static DecimalFormat fnum = new DecimalFormat("##,##0.00");
    private static DecimalFormat fnumAdd = new DecimalFormat("##0.00");

    public static String formatMoney(String money) {
        // Null or empty input becomes zero, giving 0.00 rather than an exception.
        if (money == null || money.isEmpty()) {
            money = "0.00";
        }
        BigDecimal bgm = new BigDecimal(money);
        return fnumAdd.format(bgm);
    }

    public static String formatMoneyPoint(String money) {
        if (money == null || money.isEmpty()) {
            money = "0.00";
        }
        BigDecimal bgm = new BigDecimal(money);
        return fnum.format(bgm);
    }

    public static String moneyAddString(String add1, String add2) {
        BigDecimal bigDecimal1 = new BigDecimal(add1);
        BigDecimal bigDecimal2 = new BigDecimal(add2);
        BigDecimal result = bigDecimal1.add(bigDecimal2);

        return fnumAdd.format(result);
    }

    public static BigDecimal moneyAdd(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {

        BigDecimal result = bigDecimal1.add(bigDecimal2);

        return result;
    }

    public static String moneySub(String subtractor, String reduced) {
        BigDecimal bigDecimal1 = new BigDecimal(subtractor);
        BigDecimal bigDecimal2 = new BigDecimal(reduced);
        BigDecimal result = bigDecimal1.subtract(bigDecimal2);

        return fnumAdd.format(result);
    }

    public static BigDecimal moneySub(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        BigDecimal result = bigDecimal1.subtract(bigDecimal2);

        return result;
    }

    public static String moneyMul(String add1, String add2) {
        BigDecimal bigDecimal1 = new BigDecimal(add1);
        BigDecimal bigDecimal2 = new BigDecimal(add2);
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return fnum.format(result);
    }

    public static BigDecimal moneyMul(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        return result;
    }

    public static String moneydiv(String dividend, String divisor) {
        BigDecimal bigDecimal1 = new BigDecimal(dividend);
        BigDecimal bigDecimal2 = new BigDecimal(divisor);
        // Scale 2 with HALF_UP turns 2 / 3 into 0.67; a zero divisor throws ArithmeticException.
        BigDecimal result = bigDecimal1.divide(bigDecimal2, 2, BigDecimal.ROUND_HALF_UP);
        return fnum.format(result);
    }

    public static BigDecimal moneydiv(BigDecimal dividend, BigDecimal divisor) {
        BigDecimal result = dividend.divide(divisor, 2, BigDecimal.ROUND_HALF_UP);
        return result;
    }

    public static boolean moneyComp(String a, String b) {
        BigDecimal bigDecimal1 = new BigDecimal(a);

        BigDecimal bigDecimal2 = new BigDecimal(b);

        // compareTo ignores scale, so 1.0 against 1.00 yields 0 and the method returns true.
        int compareTo = bigDecimal1.compareTo(bigDecimal2);
        Log.i("ppp", "moneyComp: " + compareTo);
        //大于等于标为true
        return compareTo >= 0;
    }

    public static boolean moneyComp(BigDecimal bigDecimal1, BigDecimal bigDecimal2) {
        int compareTo = bigDecimal1.compareTo(bigDecimal2);
        //大于等于标为true
        return compareTo >= 0;
    }

    public static String moneyMulOfNotPoint(String add1, String add2) {
        BigDecimal bigDecimal1 = new BigDecimal(add1);
        BigDecimal bigDecimal2 = new BigDecimal(add2);


        BigDecimal result = bigDecimal1.multiply(bigDecimal2);
        String money = fnum.format(result);

        // Dropping the last three characters removes the point and both decimals after rounding:
        // 1234.5 times 2 formats as 2,469.00 and returns 2,469, while 0.999 times 1 rounds to 1.00
        // and returns 1.
        money = fnum.format(bigDecimal1.multiply(bigDecimal2)).substring(0, money.length() - 3);
        return money;

    }

    public static String addComma(String arg) {
        try {
            String dian = "";
            // Only a string with exactly one point is split; the fraction is kept in dian and
            // reattached unchanged.
            if (arg.contains(".")) {
                String[] str = arg.split("\\.");
                if (str.length == 2) {
                    arg = str[0];
                    dian = "." + str[1];
                }

            }

            StringBuilder sb = new StringBuilder(arg);
            StringBuilder rsb = sb.reverse();

            String startStr = "";
            String endStr = "";
            // Takes the reversed digits three at a time, adding a comma after each full chunk:
            // 1234567 reverses to 7654321, giving 765,432,1 and finally 1,234,567.
            for (int i = 0; i < rsb.length(); i++) {
                startStr = i * 3 + 3 + "";
                if (Integer.valueOf(startStr) > rsb.length()) {
                    endStr += rsb.substring(i * 3, rsb.length());
                    break;
                }
                endStr += rsb.substring(i * 3, Integer.valueOf(startStr)) + ",";
            }

            // With a digit count divisible by three, the last full chunk leaves a trailing comma,
            // e.g. 654,321, for 123456.
            if (endStr.endsWith(",")) {
                endStr = endStr.substring(0, endStr.length() - 1);
            }
            arg = new StringBuilder(endStr).reverse().toString();
            arg = arg + dian;
            return arg;
        } catch (Exception e) {
            // On any exception, including a null arg, arg is returned as it stands, possibly
            // already cut to its integer part.
            return arg;
        }
    }


}
