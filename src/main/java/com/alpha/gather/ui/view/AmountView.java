/*
 * Quantity stepper made of a minus button, a number and a plus button. Every change goes through
 * changeAmount, which updates the text and notifies the listener only when the value actually
 * differs. The buttons keep the value between 0 and goods_storage, while setAmount writes its
 * argument as given, without clamping.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;

/**
 * 数量加减控件：减号、数量、加号。
 * 数量在0到库存（setGoods_storage，默认不限）之间，初始为1；
 * 数量变化时（点加减或setAmount换了值）回调OnAmountChangeListener。
 */
public class AmountView extends LinearLayout implements View.OnClickListener {

    private int amount = 1;
    /**
     * Integer.MAX_VALUE means no limit; increase cannot overflow because it requires amount <
     * goods_storage.
     */
    private int goods_storage = Integer.MAX_VALUE;
    private OnAmountChangeListener mListener;

    private TextView tvAmount;
    private View btnDecrease;
    private View btnIncrease;

    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        tvAmount = (TextView) findViewById(R.id.tv_amount);
        btnDecrease = findViewById(R.id.btn_decrease);
        btnIncrease = findViewById(R.id.btn_increase);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        tvAmount.setText(String.valueOf(amount));
    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        this.mListener = onAmountChangeListener;
    }

    /**
     * 设置库存（数量上限），当前数量超过时降到库存
     */
    public void setGoods_storage(int goods_storage) {
        this.goods_storage = goods_storage;
        // Example: with amount 5, setting storage to 3 drops the amount to 3 and notifies the
        // listener; raising the limit leaves the amount alone.
        if (amount > goods_storage) {
            changeAmount(goods_storage);
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        changeAmount(amount);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btn_decrease) {
            // Decrease stops at 0, so the amount can reach zero even though it starts at 1.
            if (amount > 0) {
                changeAmount(amount - 1);
            }
        } else if (i == R.id.btn_increase) {
            if (amount < goods_storage) {
                changeAmount(amount + 1);
            }
        }
    }

    private void changeAmount(int newAmount) {
        // Comparing before the assignment lets setAmount with the current value refresh the text
        // without calling the listener.
        boolean changed = newAmount != amount;
        amount = newAmount;
        tvAmount.setText(String.valueOf(amount));
        if (changed && mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    public interface OnAmountChangeListener {
        void onAmountChange(View view, int amount);
    }
}
