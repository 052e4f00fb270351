// Stand-in for MPAndroidChart 3.x's DataSet: entries, label, colours and value drawing of one
// series.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class DataSet<T extends Entry> implements IDataSet<T> {

    protected List<T> mValues;
    protected String mLabel;
    protected List<Integer> mColors = new ArrayList<>();
    protected boolean mDrawValues = true;
    /**
     * The library defaults both to NaN, meaning the legend's sizes; here they are 8 and 3.
     */
    protected float mFormSize = 8f;
    protected float mFormLineWidth = 3f;

    public DataSet(List<T> values, String label) {
        mValues = values;
        mLabel = label;
        mColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public int getEntryCount() {
        return mValues.size();
    }

    @Override
    public T getEntryForIndex(int index) {
        return mValues.get(index);
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColors(List<Integer> colors) {
        mColors = colors;
    }

    public void setColor(int color) {
        mColors = new ArrayList<>();
        mColors.add(color);
    }

    @Override
    public int getColor(int index) {
        // The library has no empty check, so an empty list throws there.
        if (mColors.isEmpty()) {
            return Color.rgb(140, 234, 255);
        }
        return mColors.get(index % mColors.size());
    }

    @Override
    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setFormSize(float size) {
        mFormSize = size;
    }

    @Override
    public float getFormSize() {
        return mFormSize;
    }

    /** Line width of a line-shaped legend form; this stand-in's legend draws squares only. */
    public void setFormLineWidth(float width) {
        mFormLineWidth = width;
    }
}
