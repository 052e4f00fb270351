// Stand-in for MPAndroidChart 3.x's LineChart: draws each LineDataSet as a straight or smoothed
// line through its entries, with optional dots and values.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        for (LineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            mPath.reset();
            float prevX = xToPixel(set.getEntryForIndex(0).getX());
            float prevY = yToPixel(set.getEntryForIndex(0).getY());
            mPath.moveTo(prevX, prevY);
            for (int i = 1; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY());
                if (set.getMode() == LineDataSet.Mode.HORIZONTAL_BEZIER) {
                    float midX = (prevX + x) / 2f;
                    mPath.cubicTo(midX, prevY, midX, y, x, y);
                } else {
                    // Every mode except HORIZONTAL_BEZIER, including CUBIC_BEZIER and STEPPED, is
                    // drawn as straight segments here. The library draws each of those modes in
                    // its own way.
                    mPath.lineTo(x, y);
                }
                prevX = x;
                prevY = y;
            }
            mLinePaint.setStyle(Paint.Style.STROKE);
            // Always 1dp here, whereas the library strokes with the data set's line width, 2.5dp
            // unless set.
            mLinePaint.setStrokeWidth(dp(1f));
            mLinePaint.setColor(set.getColor(0));
            canvas.drawPath(mPath, mLinePaint);

            mLinePaint.setStyle(Paint.Style.FILL);
            mLabelPaint.setTextAlign(Paint.Align.CENTER);
            mLabelPaint.setColor(mData.getValueTextColor());
            mLabelPaint.setTextSize(dp(mData.getValueTextSize()));
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = xToPixel(e.getX());
                float y = yToPixel(e.getY());
                if (set.isDrawCirclesEnabled()) {
                    // Filled 4dp dots here. The library's default circle has an 8dp radius with a
                    // 4dp hole.
                    canvas.drawCircle(x, y, dp(4f), mLinePaint);
                }
                if (set.isDrawValuesEnabled()) {
                    canvas.drawText(formatValue(e.getY()), x, y - dp(5f), mLabelPaint);
                }
            }
            mLabelPaint.setTextSize(dp(10f));
        }
    }
}
