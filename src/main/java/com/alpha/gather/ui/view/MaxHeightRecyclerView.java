/*
 * Caps a RecyclerView's height at a size read from XML and keeps touch gestures inside the list.
 * The cap is read once at construction and applied on every measure pass, and a Callback can be
 * stored through setCallback.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alpha.gather.R;

public class MaxHeightRecyclerView extends RecyclerView {

    /**
     * Zero means no cap, which is what the one-argument constructor leaves, since it skips
     * initialize.
     */
    private int mMaxHeight;
    private Callback callback;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a cap of 300px the list is measured AT_MOST 300, so it wraps its content up to 300
        // and scrolls beyond that; the parent's height spec is replaced, not combined.
        heightSpec = mMaxHeight > 0 ?
                MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST) :
                heightSpec;
        super.onMeasure(widthSpec, heightSpec);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        public void moveEvent();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        return super.onTouchEvent(e);
    }


    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Asks every ancestor to stop intercepting, so a scrolling parent does not take the
        // gesture from this list.
        requestDisallowInterceptTouchEvent(true);
        return super.onInterceptTouchEvent(e);
    }



    @Override
    public boolean startNestedScroll(int axes) {
        return super.startNestedScroll(axes);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
    }
}
