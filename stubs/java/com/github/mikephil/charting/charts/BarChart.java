// Stand-in for MPAndroidChart 3.x's BarChart: draws each entry as a bar of the data's bar width,
// centred on its x (after BarData.groupBars, side by side in groups), rising from zero.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends BarLineChartBase<BarData> {

    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float xSpace() {
        // Half a bar of room is always added here. The library adds it only after
        // setFitBars(true); otherwise its x range stops at the first and last bar centres.
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawData(Canvas canvas) {
        float half = mData.getBarWidth() / 2f;
        float base = Math.max(mYMin, Math.min(0f, mYMax));
        mBarPaint.setStyle(Paint.Style.FILL);
        mLabelPaint.setTextAlign(Paint.Align.CENTER);
        mLabelPaint.setColor(mData.getValueTextColor());
        mLabelPaint.setTextSize(dp(mData.getValueTextSize()));
        for (IBarDataSet set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float top = yToPixel(Math.max(e.getY(), base));
                float bottom = yToPixel(Math.min(e.getY(), base));
                mBarPaint.setColor(set.getColor(i));
                canvas.drawRect(xToPixel(e.getX() - half), top, xToPixel(e.getX() + half), bottom, mBarPaint);
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(e.getY()), xToPixel(e.getX()), top - dp(3f), mLabelPaint);
                }
            }
        }
        mLabelPaint.setTextSize(dp(10f));
    }
}
