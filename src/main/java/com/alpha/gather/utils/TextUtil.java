/*
 * String helpers that turn empty input into a usable value.
 */
package com.alpha.gather.utils;

import android.text.TextUtils;

public class TextUtil {

	public static String processEmptyString(String str) {
		if (TextUtils.isEmpty(str)) {
			return "";
		} else {
			return str;
		}
	}

	/**
	 * Pads to two decimals: null or empty gives 0.00, 5 gives 5.00 and 5.5 gives 5.50, while three
	 * or more decimals stay as given.
	 */
	public static String douToString(String dou) {
		if (TextUtils.isEmpty(dou)) {
			dou = "0.00";
		}
		int index = dou.indexOf(".");
		if (index > 0) {
			String s2 = dou.substring(index + 1);
			if (s2.equals("0")) {
				dou = dou + "0";
			} else if (s2.length() == 1) {
				dou = dou + "0";
			}
		} else {
			// 无小数部分时补齐两位小数
			dou = dou + ".00";
		}
		return dou;
	}
}
