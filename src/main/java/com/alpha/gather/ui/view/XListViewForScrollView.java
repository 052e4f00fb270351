/*
 * A ListView that measures itself tall enough for every item, so a scrolling parent can scroll it
 * as one block.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class XListViewForScrollView extends ListView {


    public XListViewForScrollView(Context context) {
        super(context);
    }

    public XListViewForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XListViewForScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with a huge AT_MOST height so all items show inside a ScrollView
        int height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The width spec is left as given. The shift by 2 keeps the size out of MeasureSpec's top
        // two mode bits, so AT_MOST is not corrupted.
        super.onMeasure(widthMeasureSpec, height);
    }
}
