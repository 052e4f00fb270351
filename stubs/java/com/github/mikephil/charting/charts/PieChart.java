// Stand-in for MPAndroidChart 3.x's PieChart: draws one coloured slice per entry (starting at the
// top, clockwise), the gaps between slices, the optional centre hole, and each slice's value and
// label; a tap on a slice is reported to the OnChartValueSelectedListener. No rotation.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public class PieChart extends Chart<PieData> {

    private boolean mDrawHole = true;
    private int mHoleColor = Color.WHITE;
    private float mHoleRadiusPercent = 50f;
    private float mTransparentCircleRadiusPercent = 55f;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f;
    private boolean mRotationEnabled = true;
    private OnChartValueSelectedListener mSelectionListener;

    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mDownX;
    private float mDownY;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    /** Hole radius in percent of the pie radius. */
    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    /** Radius of the translucent ring around the hole, in percent of the pie radius. */
    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    /** Entry label text size, in dp. */
    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = sizeDp;
    }

    /** This stand-in never rotates by touch; the choice is only recorded. */
    public void setRotationEnabled(boolean enabled) {
        mRotationEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        return Math.max(0f, Math.min(w, h) / 2f - dp(8f));
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        // No legend is drawn for the pie here, though the library draws one by default.
        PieDataSet set = mData.getDataSet();
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        float total = total(set);
        mOval.set(cx - r, cy - r, cx + r, cy + r);

        if (total > 0f) {
            // Slices, clockwise from twelve o'clock.
            mSlicePaint.setStyle(Paint.Style.FILL);
            float angle = 270f;
            for (int i = 0; i < set.getEntryCount(); i++) {
                float sweep = 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total;
                mSlicePaint.setColor(set.getColor(i));
                canvas.drawArc(mOval, angle, sweep, true, mSlicePaint);
                angle += sweep;
            }
            // Gaps: white spokes along the slice borders.
            if (set.getSliceSpace() > 0f && set.getEntryCount() > 1) {
                // Gaps are painted as white spokes over the slices, so they show white on any
                // background. The library cuts the space out of the slices instead.
                mSlicePaint.setColor(Color.WHITE);
                mSlicePaint.setStrokeWidth(dp(set.getSliceSpace()));
                angle = 270f;
                for (int i = 0; i < set.getEntryCount(); i++) {
                    double rad = Math.toRadians(angle);
                    canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(rad)),
                            cy + (float) (r * Math.sin(rad)), mSlicePaint);
                    angle += 360f * Math.abs(set.getEntryForIndex(i).getValue()) / total;
                }
            }
        }

        float holeR = r * mHoleRadiusPercent / 100f;
        if (mDrawHole) {
            mSlicePaint.setStyle(Paint.Style.FILL);
            mSlicePaint.setColor(mHoleColor);
            mSlicePaint.setAlpha(100);
            canvas.drawCircle(cx, cy, r * mTransparentCircleRadiusPercent / 100f, mSlicePaint);
            mSlicePaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, holeR, mSlicePaint);
        }

        if (total <= 0f) {
            return;
        }
        // Value and label of each slice, at the middle of the slice (of the ring with a hole).
        float textR = mDrawHole ? (r + holeR) / 2f : r * 0.65f;
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(entry.getValue()) / total;
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (sweep <= 0f) {
                continue;
            }
            float x = cx + (float) (textR * Math.cos(mid));
            float y = cy + (float) (textR * Math.sin(mid));
            boolean drawValue = set.isDrawValuesEnabled();
            boolean drawLabel = !TextUtils.isEmpty(entry.getLabel());
            if (drawValue) {
                mTextPaint.setColor(mData.getValueTextColor());
                mTextPaint.setTextSize(dp(mData.getValueTextSize()));
                canvas.drawText(formatValue(entry.getValue()), x, drawLabel ? y : y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
            if (drawLabel) {
                mTextPaint.setColor(mEntryLabelColor);
                mTextPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(entry.getLabel(), x, drawValue ? y + mTextPaint.getTextSize() * 1.1f : y + mTextPaint.getTextSize() / 3f, mTextPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mDownY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (Math.abs(event.getX() - mDownX) <= slop && Math.abs(event.getY() - mDownY) <= slop) {
                    performClick();
                    onTap(event.getX(), event.getY());
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Finds the slice under the tap and tells the listener about it. */
    private void onTap(float x, float y) {
        if (mSelectionListener == null) {
            return;
        }
        PieDataSet set = mData.getDataSet();
        float dx = x - centerX();
        float dy = y - centerY();
        float dist = (float) Math.sqrt(dx * dx + dy * dy);
        float r = radius();
        float total = total(set);
        if (dist > r || (mDrawHole && dist < r * mHoleRadiusPercent / 100f) || total <= 0f) {
            mSelectionListener.onNothingSelected();
            return;
        }
        // Angle measured clockwise from twelve o'clock, where the first slice starts.
        float tapAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        tapAngle = ((tapAngle - 270f) % 360f + 360f) % 360f;
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry entry = set.getEntryForIndex(i);
            float sweep = 360f * Math.abs(entry.getValue()) / total;
            if (tapAngle >= start && tapAngle < start + sweep) {
                // Here every tap only reaches the listener. The library also draws the chosen
                // slice shifted outward, and on a second tap of the same slice it clears the
                // selection and calls onNothingSelected.
                mSelectionListener.onValueSelected(entry, new Highlight(i, entry.getValue(), 0));
                return;
            }
            start += sweep;
        }
        mSelectionListener.onNothingSelected();
    }
}
