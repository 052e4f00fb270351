/*
 * A custom view that draws a vertical wheel of strings and tracks the chosen row through mSelected
 * plus a pixel offset mOffset. Touch moves call moveBy, which adds the drag to mOffset and shifts
 * mSelected whenever the offset passes half a row. Lifting calls settle, which animates mOffset
 * back to zero. onDraw places every row from mSelected and mOffset, so any change to either is
 * followed by invalidate. setData and refreshData replace the list and go back to the first row,
 * cancelling a running animation.
 */
package com.alpha.gather.ui.view.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖向显示一列文字，中间那一行是选中项，上下拖动换选中项，
 * 松手后对齐到最近的一行。拖动中选中项变化回调selecting，松手停稳后回调endSelect。
 */
public class WheelStringView extends View {
    /**
     * 同时显示的行数，选中行在正中
     */
    private static final int VISIBLE_COUNT = 5;

    private List<String> mData = new ArrayList<>();
    private int mSelected = 0;
    /**
     * 拖动的偏移（像素），向下拖为正，停稳时为0
     */
    private float mOffset = 0;
    private float mLastY;
    /**
     * Row height in pixels, set once from 40dp in init; onMeasure, onDraw and moveBy all depend on
     * it.
     */
    private int mItemHeight;
    private Paint mSelectedPaint;
    private Paint mNormalPaint;
    private Paint mLinePaint;
    /**
     * Created anew on each release and kept so a new touch or new data can cancel it.
     */
    private ValueAnimator mAnimator;
    private OnSelectListener mOnSelectListener;

    public WheelStringView(Context context) {
        this(context, null);
    }

    public WheelStringView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelStringView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setTextAlign(Paint.Align.CENTER);
        mSelectedPaint.setColor(Color.parseColor("#333333"));
        mSelectedPaint.setTextSize(sp(17));

        mNormalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mNormalPaint.setTextAlign(Paint.Align.CENTER);
        mNormalPaint.setColor(Color.parseColor("#9E9EA0"));
        mNormalPaint.setTextSize(sp(15));

        mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mLinePaint.setColor(Color.parseColor("#E9E8EA"));
        mLinePaint.setStrokeWidth(dp(1));

        mItemHeight = (int) dp(40);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 设置数据，选中第一项
     */
    public void setData(ArrayList<String> data) {
        mData = data == null ? new ArrayList<String>() : data;
        reset();
    }

    /**
     * 换一组数据（如换了日期后的时间），选中第一项
     */
    public void refreshData(ArrayList<String> data) {
        setData(data);
    }

    private void reset() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mSelected = 0;
        mOffset = 0;
        invalidate();
    }

    /**
     * 选中项的位置
     */
    public int getSelected() {
        return mSelected;
    }

    /**
     * 选中项的文字，没有数据时为null
     */
    public String getWork() {
        if (mData.isEmpty()) {
            return null;
        }
        return mData.get(mSelected);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height fits VISIBLE_COUNT rows, e.g. 5 rows of 80px (40dp at density 2) give
        // 400px. An exact spec replaces it and an at-most spec caps it.
        int height = mItemHeight * VISIBLE_COUNT;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        // 选中行上下的分割线
        canvas.drawLine(0, centerY - mItemHeight / 2f, getWidth(), centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + mItemHeight / 2f, getWidth(), centerY + mItemHeight / 2f, mLinePaint);
        // half is 3 for five visible rows, so seven rows are drawn, one extra at each edge, and a
        // row sliding in during a drag is already painted.
        int half = VISIBLE_COUNT / 2 + 1;
        for (int i = mSelected - half; i <= mSelected + half; i++) {
            if (i < 0 || i >= mData.size()) {
                continue;
            }
            float itemCenterY = centerY + (i - mSelected) * mItemHeight + mOffset;
            Paint paint = i == mSelected ? mSelectedPaint : mNormalPaint;
            Paint.FontMetrics fm = paint.getFontMetrics();
            // ascent is negative and descent positive, so subtracting their mean puts the text's
            // visual middle on itemCenterY.
            float baseline = itemCenterY - (fm.ascent + fm.descent) / 2;
            canvas.drawText(mData.get(i), centerX, baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mData.isEmpty()) {
            // Returning false on empty data lets touches pass on to the parent.
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mAnimator != null) {
                    mAnimator.cancel();
                }
                // Keeps a scrolling parent from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveBy(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                break;
        }
        return true;
    }

    /**
     * 拖过半行就换选中项；到了第一项或最后一项不能再往外拖
     */
    private void moveBy(float dy) {
        mOffset += dy;
        int oldSelected = mSelected;
        // Example with 80px rows: offset 0 and mSelected 5, then a drag of +100 makes the offset
        // 100. That passes 40, so mSelected becomes 4 and the offset 20, with the row above now
        // nearly centred.
        while (mOffset > mItemHeight / 2f && mSelected > 0) {
            mSelected--;
            mOffset -= mItemHeight;
        }
        while (mOffset < -mItemHeight / 2f && mSelected < mData.size() - 1) {
            mSelected++;
            mOffset += mItemHeight;
        }
        // At the first or last row the offset is clamped to 0, so the list cannot be pulled past
        // its ends.
        if (mSelected == 0 && mOffset > 0) {
            mOffset = 0;
        }
        if (mSelected == mData.size() - 1 && mOffset < 0) {
            mOffset = 0;
        }
        if (oldSelected != mSelected && mOnSelectListener != null) {
            mOnSelectListener.selecting(mSelected, mData.get(mSelected));
        }
        invalidate();
    }

    /**
     * 松手后把偏移动画归零，停稳后回调endSelect
     */
    private void settle() {
        mAnimator = ValueAnimator.ofFloat(mOffset, 0);
        mAnimator.setDuration(150);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                // cancel() on a ValueAnimator also calls onAnimationEnd. This flag keeps a
                // cancelled settle, such as one stopped by a new touch or by reset, from reporting
                // endSelect.
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!cancelled && mOnSelectListener != null && !mData.isEmpty()) {
                    mOnSelectListener.endSelect(mSelected, mData.get(mSelected));
                }
            }
        });
        mAnimator.start();
    }

    public interface OnSelectListener {
        /**
         * 停稳后的选中项
         */
        void endSelect(int id, String text);

        /**
         * 拖动中经过的选中项
         */
        void selecting(int id, String text);
    }
}
