// Stand-in for MPAndroidChart 3.x's AxisBase: range, label count, granularity, grid lines and
// label formatter of an axis, read by BarLineChartBase when it draws.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public abstract class AxisBase extends ComponentBase {

    protected float mAxisMinimum;
    protected float mAxisMaximum;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;
    /**
     * The library defaults granularity to 1, not 0.
     */
    protected float mGranularity = 0f;
    protected int mLabelCount = 6;
    protected boolean mDrawGridLines = true;
    protected boolean mCenterAxisLabels = false;
    protected IAxisValueFormatter mValueFormatter;

    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
    }

    public boolean hasCustomMinimum() {
        return mCustomAxisMin;
    }

    public boolean hasCustomMaximum() {
        return mCustomAxisMax;
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    public float getGranularity() {
        return mGranularity;
    }

    public void setLabelCount(int count) {
        // Stored as given; the library clamps it to 2..25.
        mLabelCount = count;
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return mDrawGridLines;
    }

    /**
     * Centred labels are drawn halfway between a label position and the next one, e.g. over
     * the middle of a bar group.
     */
    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setValueFormatter(IAxisValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    /**
     * Without a formatter of its own, an axis shows whole numbers as such and others with one
     * decimal.
     */
    public String getFormattedLabel(float value) {
        // The library's getFormattedLabel takes an index into its computed label positions, not a
        // value.
        if (mValueFormatter != null) {
            return mValueFormatter.getFormattedValue(value, this);
        }
        if (value == Math.round(value)) {
            return String.valueOf(Math.round(value));
        }
        return String.format(java.util.Locale.US, "%.1f", value);
    }
}
