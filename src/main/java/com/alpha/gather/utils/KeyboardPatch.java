package com.alpha.gather.utils;

/**
 * 软键盘适配。PaymentDetailActivity 只声明了这个类型的字段，从不创建或调用它，所以没有成员。
 */
public class KeyboardPatch {
}
