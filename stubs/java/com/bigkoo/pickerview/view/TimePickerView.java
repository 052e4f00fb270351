// Stand-in for Android-PickerView 4.x's TimePickerView: a bottom dialog with one number wheel per
// field the type array switches on (year, month, day, hour, minute, second), starting at the
// current time; 确定 hands the picked date to the OnTimeSelectListener, 取消 closes it.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int[] MIN = {1900, 1, 1, 0, 0, 0};
    private static final int[] MAX = {2100, 12, 31, 23, 59, 59};

    private final Context context;
    private final OnTimeSelectListener listener;
    private final boolean[] type;
    private final int cancelColor;
    private final int submitColor;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private Dialog dialog;

    public TimePickerView(Context context, OnTimeSelectListener listener, boolean[] type,
                          int cancelColor, int submitColor) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.cancelColor = cancelColor;
        this.submitColor = submitColor;
    }

    public void show() {
        final Calendar now = Calendar.getInstance();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancelView = button("取消", cancelColor);
        TextView submitView = button("确定", submitColor);
        bar.addView(cancelView);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submitView);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        NumberPicker.OnValueChangeListener dayRange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDayRange(now);
            }
        };
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            // NumberPicker wraps from its last value back to its first once the range is larger
            // than its visible rows, so month 12 rolls on to 1 without changing the year; the
            // library's wheels do not loop unless made cyclic.
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            picker.setMinValue(MIN[i]);
            picker.setMaxValue(MAX[i]);
            picker.setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            if (i <= 1) {
                picker.setOnValueChangedListener(dayRange);
            }
            pickers[i] = picker;
            wheels.addView(picker);
            TextView label = new TextView(context);
            label.setText(LABELS[i]);
            label.setPadding(dp(2), 0, dp(8), 0);
            wheels.addView(label);
        }
        updateDayRange(now);
        root.addView(wheels);

        // By default the library lays the picker over the activity's own content view instead of
        // opening a Dialog; this always opens a Dialog window pinned to the bottom.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Fields that are not shown keep the current time's value.
                Calendar picked = (Calendar) now.clone();
                picked.set(Calendar.MILLISECOND, 0);
                picked.set(Calendar.DAY_OF_MONTH, 1);
                for (int i = 0; i < 6; i++) {
                    int value = pickers[i] != null ? pickers[i].getValue() : now.get(FIELDS[i]) + (i == 1 ? 1 : 0);
                    if (i == 2) {
                        value = Math.min(value, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
                    }
                    picked.set(FIELDS[i], value - (i == 1 ? 1 : 0));
                }
                listener.onTimeSelect(picked.getTime(), null);
            }
        });
        dialog.show();
    }

    /** Limits the day wheel to the length of the picked month. */
    private void updateDayRange(Calendar now) {
        if (pickers[2] == null) {
            return;
        }
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(Calendar.YEAR, pickers[0] != null ? pickers[0].getValue() : now.get(Calendar.YEAR));
        month.set(Calendar.MONTH, pickers[1] != null ? pickers[1].getValue() - 1 : now.get(Calendar.MONTH));
        pickers[2].setMaxValue(month.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private TextView button(String text, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(dp(16), dp(12), dp(16), dp(12));
        return view;
    }

    private int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
