/*
 * A GridView that measures itself tall enough for every row, so it can sit inside a scrolling
 * parent that does the scrolling instead of the grid.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class XGridViewForScrollView  extends GridView {

    public XGridViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XGridViewForScrollView(Context context) {
        super(context);
    }

    public XGridViewForScrollView(Context context, AttributeSet attrs,
                                 int defStyle) {
        super(context, attrs, defStyle);

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a huge AT_MOST height so all rows show inside a ScrollView
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // The width spec is passed through unchanged. MAX_VALUE >> 2 keeps the height within the
        // bits MeasureSpec uses for size, because its top two bits hold the mode.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
