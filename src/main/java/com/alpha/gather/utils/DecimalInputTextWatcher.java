/*
 * A TextWatcher that rewrites an amount field after each edit. A leading dot gets a 0 in front,
 * one leading zero before a digit is dropped, and digits past decimalDigits after the dot are cut.
 * Only afterTextChanged does work.
 */
package com.alpha.gather.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 金额输入：小数点后最多 decimalDigits 位，以"."开头时补成"0."，不允许"01"这样的前导 0。
 */
public class DecimalInputTextWatcher implements TextWatcher {

    private EditText editText;
    private int decimalDigits;

    public DecimalInputTextWatcher(EditText editText, int decimalDigits) {
        this.editText = editText;
        this.decimalDigits = decimalDigits;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s.toString();
        String fixed = text;
        if (fixed.startsWith(".")) {
            fixed = "0" + fixed;
        }
        if (fixed.length() > 1 && fixed.startsWith("0") && fixed.charAt(1) != '.') {
            fixed = fixed.substring(1);
        }
        int dot = fixed.indexOf('.');
        if (dot >= 0 && fixed.length() - dot - 1 > decimalDigits) {
            // Example with decimalDigits 2: "1.234" becomes "1.23", ".5" becomes "0.5", "05"
            // becomes "5".
            fixed = fixed.substring(0, dot + decimalDigits + 1);
        }
        if (!fixed.equals(text)) {
            // The watcher is detached while replacing, since replace would otherwise call
            // afterTextChanged again on its own output. The cursor is then moved to the end.
            editText.removeTextChangedListener(this);
            s.replace(0, s.length(), fixed);
            editText.addTextChangedListener(this);
            editText.setSelection(editText.getText().length());
        }
    }
}
