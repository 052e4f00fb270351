/*
 * Gives RecyclerView items alternating horizontal insets. Even layout positions get leftMargin on
 * the left and rightMargin on the right, and odd positions get the mirror image. In a two-column
 * layout, leftMargin lands on the outer edges and the gap between columns is twice rightMargin.
 */
package com.alpha.gather.ui.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.utils.DisplayUtils;

public class MarginDecoration extends RecyclerView.ItemDecoration {

    private int leftMargin;
    private int rightMargin;

    public MarginDecoration(int leftMargin, int rightMargin) {
        this.leftMargin =DisplayUtils.dp2px(leftMargin);
        this.rightMargin = DisplayUtils.dp2px(rightMargin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        if (parent.getChildLayoutPosition(view) % 2 == 0) {
            outRect.set(leftMargin, 0, rightMargin, 0);
        } else {
            outRect.set(rightMargin, 0, leftMargin, 0);
        }
    }
}
