/*
 * Alternates horizontal item insets as in a two-column layout, but keeps position 0 out of the
 * pattern by giving it the base ItemDecoration offsets, which are zero.
 */
package com.alpha.gather.ui.view.decoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alpha.gather.utils.DisplayUtils;

public class MarginDecorationHead extends RecyclerView.ItemDecoration {

    private int leftMargin;
    private int rightMargin;

    public MarginDecorationHead(int leftMargin, int rightMargin) {
        this.leftMargin =DisplayUtils.dp2px(leftMargin);
        this.rightMargin = DisplayUtils.dp2px(rightMargin);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildLayoutPosition(view) == 0) {
            super.getItemOffsets(outRect, view, parent, state);
            return;
        }

        // Parity is shifted by one so the first item after position 0 starts a row: position 1
        // gets (leftMargin, rightMargin) and position 2 gets the mirror image.
        if (parent.getChildLayoutPosition(view) % 2 == 1) {
            outRect.set(leftMargin, 0, rightMargin, 0);
        } else {
            outRect.set(rightMargin, 0, leftMargin, 0);
        }
    }
}
