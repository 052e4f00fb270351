/*
 * An edit text whose right compound drawable serves as a clear button. init takes that icon, or a
 * system icon if the layout sets none, and hides it. onFocusChanged and onTextChanged show it only
 * while the field is focused and not empty. onTouchEvent empties the text when a touch lifts over
 * it. The icon is kept in mClearDrawable and swapped in and out of the right slot, so the other
 * three drawables from the layout stay in place.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 带清除按钮的输入框：有焦点且有内容时右边显示清除图标，点一下清空内容。
 * 布局里设置了drawableRight时用它做清除图标。
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mClearDrawable = getCompoundDrawables()[2];
        if (mClearDrawable == null) {
            mClearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // 图标和文字一样高
        int size = (int) getTextSize();
        // setCompoundDrawables does not size its drawables, so these bounds decide both where the
        // icon draws and how wide the hit area in onTouchEvent is.
        mClearDrawable.setBounds(0, 0, size, size);
        setClearIconVisible(false);
    }

    /**
     * 抬起的位置落在清除图标上时清空内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only x is tested, so a lift anywhere in the column between the right padding and the
        // icon's width counts. The event still goes on to super so normal cursor and focus
        // handling runs.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null) {
            int right = getWidth() - getPaddingRight();
            int left = right - mClearDrawable.getBounds().width();
            if (event.getX() >= left && event.getX() <= right) {
                setText("");
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        setClearIconVisible(focused && length() > 0);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // 父类构造时也会调用这里，那时mClearDrawable还没有准备好
        if (mClearDrawable != null) {
            setClearIconVisible(hasFocus() && text.length() > 0);
        }
    }

    protected void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The other three slots are read back and passed again, so only the right drawable
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }
}
