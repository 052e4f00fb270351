// Stand-in for flexbox-layout 1.x's FlexboxLayoutManager on the support library's RecyclerView: a
// RecyclerView.LayoutManager that lays its items out left to right in lines that wrap at the
// RecyclerView's width, each item stretched to the height of its line (ROW / WRAP / STRETCH, the
// values this app sets). All items are laid out at once and the lines scroll vertically.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    /**
     * These three are stored only; layout always runs as ROW, WRAP and STRETCH, whereas the
     * library lays out by the values set.
     */
    private int flexDirection = FlexDirection.ROW;
    private int flexWrap = FlexWrap.WRAP;
    private int alignItems = AlignItems.STRETCH;
    private int scrollOffset;
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
    }

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        // The library returns its own LayoutParams with flex attributes such as flexGrow; these
        // plain ones carry none.
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int itemCount = state.getItemCount();
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int y = getPaddingTop();
        int lineHeight = 0;
        List<View> line = new ArrayList<>();
        List<Integer> lineX = new ArrayList<>();
        for (int i = 0; i < itemCount; i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = getDecoratedMeasuredWidth(child) + margins(child, true);
            int h = getDecoratedMeasuredHeight(child) + margins(child, false);
            if (x + w > right && !line.isEmpty()) {
                layoutLine(line, lineX, y, lineHeight);
                y += lineHeight;
                x = left;
                lineHeight = 0;
                line.clear();
                lineX.clear();
            }
            line.add(child);
            lineX.add(x);
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
        if (!line.isEmpty()) {
            layoutLine(line, lineX, y, lineHeight);
            y += lineHeight;
        }
        contentHeight = y + getPaddingBottom();
        // Keep the previous scroll position where the content still allows it.
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int offset = Math.min(scrollOffset, maxOffset);
        scrollOffset = 0;
        if (offset > 0 && getHeight() > 0) {
            offsetChildrenVertical(-offset);
            scrollOffset = offset;
        }
    }

    /** Lays out one line at top y, each item at its x and stretched to the line height. */
    private void layoutLine(List<View> line, List<Integer> lineX, int top, int lineHeight) {
        for (int i = 0; i < line.size(); i++) {
            View child = line.get(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int childHeight = lineHeight - lp.topMargin - lp.bottomMargin;
            if (getDecoratedMeasuredHeight(child) != childHeight) {
                int widthSpec = View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
                int heightSpec = View.MeasureSpec.makeMeasureSpec(
                        childHeight - (getDecoratedMeasuredHeight(child) - child.getMeasuredHeight()),
                        View.MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
            }
            int l = lineX.get(i) + lp.leftMargin;
            int t = top + lp.topMargin;
            layoutDecorated(child, l, t, l + getDecoratedMeasuredWidth(child), t + getDecoratedMeasuredHeight(child));
        }
    }

    private int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int maxOffset = Math.max(0, contentHeight - getHeight());
        int consumed = Math.max(-scrollOffset, Math.min(dy, maxOffset - scrollOffset));
        scrollOffset += consumed;
        offsetChildrenVertical(-consumed);
        return consumed;
    }
}
