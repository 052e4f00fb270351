// Stand-in for MPAndroidChart 3.x's BarLineChartBase: the x/y chart frame shared by LineChart and
// BarChart. It works out the axis ranges from the data (or the ranges the axes were given), draws
// the grid background, grid lines, axis lines and labels and the legend, and leaves the data to
// the subclass. No zoom, drag or highlight: those switches are only recorded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {

    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    /**
     * Starts as true here, while the library starts with the grid background off until
     * setDrawGridBackground(true).
     */
    protected boolean mDrawGridBackground = true;
    protected boolean mDrawBorders = false;
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mHighlightPerTapEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;

    /** Plot area and axis ranges of the current draw. */
    protected final RectF mContent = new RectF();
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;

    protected final Paint mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();
    protected final Paint mLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
        initPaints();
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints() {
        mAxisPaint.setColor(Color.GRAY);
        mAxisPaint.setStrokeWidth(dp(1f));
        mGridPaint.setColor(Color.rgb(220, 220, 220));
        mGridPaint.setStrokeWidth(dp(0.7f));
        mLabelPaint.setColor(Color.DKGRAY);
        mLabelPaint.setTextSize(dp(10f));
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        mHighlightPerTapEnabled = enabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    /** Extra x room on each side of the data when the x axis has no fixed range (half a bar). */
    protected float xSpace() {
        return 0f;
    }

    /** Draws the entries into mContent, using xToPixel / yToPixel. */
    protected abstract void drawData(Canvas canvas);

    protected float xToPixel(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float yToPixel(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    @Override
    protected void drawChart(Canvas canvas) {
        computeRanges();
        List<Float> yLabels = labelPositions(mAxisLeft, mYMin, mYMax);
        List<Float> xLabels = labelPositions(mXAxis, mXMin, mXMax);
        float xInterval = xLabels.size() > 1 ? xLabels.get(1) - xLabels.get(0) : 1f;

        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float yLabelWidth = 0f;
        for (Float v : yLabels) {
            yLabelWidth = Math.max(yLabelWidth, mLabelPaint.measureText(mAxisLeft.getFormattedLabel(v)));
        }
        float legendHeight = mLegend.isEnabled() ? Math.max(textHeight, dp(maxFormSize())) + dp(8f) : 0f;
        mContent.set(getPaddingLeft() + (mAxisLeft.isEnabled() ? yLabelWidth + dp(8f) : dp(4f)),
                getPaddingTop() + textHeight / 2f + dp(2f),
                getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? yLabelWidth + dp(8f) : dp(8f)),
                getHeight() - getPaddingBottom() - legendHeight - (mXAxis.isEnabled() ? textHeight + dp(6f) : dp(4f)));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }

        if (mDrawGridBackground) {
            mFillPaint.setStyle(Paint.Style.FILL);
            mFillPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mFillPaint);
        }

        // Y axis: horizontal grid lines and the labels on the left and/or right.
        mLabelPaint.setColor(Color.DKGRAY);
        for (Float v : yLabels) {
            float py = yToPixel(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                canvas.drawLine(mContent.left, py, mContent.right, py, mGridPaint);
            }
            String label = mAxisLeft.getFormattedLabel(v);
            float baseline = py - (fm.ascent + fm.descent) / 2f;
            if (mAxisLeft.isEnabled()) {
                mLabelPaint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(label, mContent.left - dp(4f), baseline, mLabelPaint);
            }
            // The right axis reuses the left axis's labels and formatter here. In the library it
            // has its own range, label count and formatter.
            if (mAxisRight.isEnabled()) {
                mLabelPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText(label, mContent.right + dp(4f), baseline, mLabelPaint);
            }
        }
        if (mAxisLeft.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.top, mContent.left, mContent.bottom, mAxisPaint);
        }
        if (mAxisRight.isEnabled()) {
            canvas.drawLine(mContent.right, mContent.top, mContent.right, mContent.bottom, mAxisPaint);
        }

        // X axis: vertical grid lines and the labels below the plot.
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        float offset = mXAxis.isCenterAxisLabelsEnabled() ? xInterval / 2f : 0f;
        for (Float v : xLabels) {
            float at = v + offset;
            if (at < mXMin || at > mXMax) {
                continue;
            }
            float px = xToPixel(at);
            if (mXAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(px, mContent.top, px, mContent.bottom, mGridPaint);
            }
            if (mXAxis.isEnabled()) {
                // Labels always go below the plot here. The library's XAxis defaults to the TOP
                // position and honours setPosition.
                canvas.drawText(mXAxis.getFormattedLabel(v), px, mContent.bottom + dp(4f) - fm.ascent, mLabelPaint);
            }
        }
        if (mXAxis.isEnabled()) {
            canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mAxisPaint);
        }

        canvas.save();
        canvas.clipRect(mContent);
        drawData(canvas);
        canvas.restore();

        if (mDrawBorders) {
            mFillPaint.setStyle(Paint.Style.STROKE);
            mFillPaint.setStrokeWidth(dp(1f));
            mFillPaint.setColor(Color.BLACK);
            canvas.drawRect(mContent, mFillPaint);
        }
        if (mLegend.isEnabled()) {
            drawLegend(canvas, getHeight() - getPaddingBottom() - legendHeight / 2f);
        }
    }

    private float maxFormSize() {
        float size = 0f;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            size = Math.max(size, set.getFormSize());
        }
        return size;
    }

    /** One coloured square and the label per data set, left to right, centred on centerY. */
    private void drawLegend(Canvas canvas, float centerY) {
        Paint.FontMetrics fm = mLabelPaint.getFontMetrics();
        mLabelPaint.setTextAlign(Paint.Align.LEFT);
        mFillPaint.setStyle(Paint.Style.FILL);
        float x = getPaddingLeft() + dp(4f);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (TextUtils.isEmpty(set.getLabel())) {
                continue;
            }
            float size = dp(set.getFormSize());
            mFillPaint.setColor(set.getColor(0));
            canvas.drawRect(x, centerY - size / 2f, x + size, centerY + size / 2f, mFillPaint);
            x += size + dp(4f);
            canvas.drawText(set.getLabel(), x, centerY - (fm.ascent + fm.descent) / 2f, mLabelPaint);
            x += mLabelPaint.measureText(set.getLabel()) + dp(10f);
        }
    }

    private void computeRanges() {
        float space = xSpace();
        mXMin = mXAxis.hasCustomMinimum() ? mXAxis.getAxisMinimum() : mData.getXMin() - space;
        mXMax = mXAxis.hasCustomMaximum() ? mXAxis.getAxisMaximum() : mData.getXMax() + space;
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        // Without a fixed range the y axis takes in zero and leaves 10% room above the top value.
        float dataMin = mData.getYMin();
        float dataMax = mData.getYMax();
        // Here the y range always takes in zero and pads only the top. The library's YAxis does
        // not pull in zero; it pads 10% of the data range both below the minimum and above the
        // maximum unless an axis minimum or maximum is set.
        mYMin = mAxisLeft.hasCustomMinimum() ? mAxisLeft.getAxisMinimum() : Math.min(0f, dataMin);
        mYMax = mAxisLeft.hasCustomMaximum() ? mAxisLeft.getAxisMaximum()
                : dataMax + Math.abs(dataMax - mYMin) * 0.1f;
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
    }

    /**
     * Label positions of an axis: a step of about range / labelCount, at least the granularity,
     * rounded up to 1, 2 or 5 times a power of ten; labels sit on the multiples of the step.
     */
    private List<Float> labelPositions(AxisBase axis, float min, float max) {
        List<Float> positions = new ArrayList<>();
        int count = Math.max(1, axis.getLabelCount());
        double step = (max - min) / count;
        if (axis.getGranularity() > 0 && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
        double normalized = step / magnitude;
        double nice = normalized <= 1.0001 ? 1 : normalized <= 2.0001 ? 2 : normalized <= 5.0001 ? 5 : 10;
        step = nice * magnitude;
        double first = Math.ceil(min / step - 1e-6) * step;
        for (double v = first; v <= max + step * 1e-6; v += step) {
            positions.add((float) v);
        }
        return positions;
    }
}
