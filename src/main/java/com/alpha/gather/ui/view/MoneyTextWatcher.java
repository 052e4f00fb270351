/*
 * Restricts money input in an EditText as it is typed by rewriting the text from inside
 * onTextChanged: it trims extra decimal places, puts 0 before a leading point, and drops digits
 * after a leading zero.
 */
package com.alpha.gather.ui.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

public class MoneyTextWatcher implements TextWatcher {
    private EditText editText;
    private int digits = 2;//默认保留两位小数

    public MoneyTextWatcher(EditText editText) {
        this.editText = editText;
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public MoneyTextWatcher setDigits(int d) {
        this.digits = d;
        return MoneyTextWatcher.this;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {


        //验证输入金额的正确性
        //小数点
        if (s.toString().contains(".")) {
            // With digits 2, "12.345" has three characters after the point, so it is cut to
            // "12.34" and the cursor is moved to the end.
            if (s.length() - 1 - s.toString().indexOf(".") > digits) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + digits + 1);
                editText.setText(s);
                editText.setSelection(s.length());
            }
        }
        //"."在首位时
        if (s.toString().trim().substring(0).equals(".")) {
            //给"."前面加上0
            s = "0" + s;
            editText.setText(s);
            editText.setSelection(2);
        }

        //‘0’在第一位且长度大于1时
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            //判断‘0’下一位是否为'.', 不是‘.’则只保留首位的"0"
            if (!s.toString().substring(1, 2).equals(".")) {
                // For "05" only "0" is kept, while "0.5" passes because its second character is
                // the point.
                CharSequence subText = s.subSequence(0, 1);
                editText.setText(subText);
                editText.setSelection(1);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
