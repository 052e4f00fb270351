/*
 * Reuses NavButton unchanged, passing each constructor straight through, and overrides only
 * getLayoutId to supply its own item layout.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.alpha.gather.R;

public class NavMineButton extends NavButton {


    public NavMineButton(Context context) {
        super(context);
    }

    public NavMineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NavMineButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NavMineButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The only override; the rest of the button's behaviour comes from NavButton.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.layout_nav_item_mine;
    }

}
