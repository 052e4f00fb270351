/*
 * Shows a single-series line chart under a title and next to an image, with touch, zoom and
 * highlighting turned off. initView inflates the layout and sets the fixed chart and left-axis
 * options. setData then replaces the stored categories and values, builds one entry per value and
 * sizes the x axis to the entry count before redrawing. mValueFormatter reads the category list
 * kept by setData each time an x label is drawn.
 */
package com.alpha.gather.ui.view.chart;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartView extends LinearLayout {
    TextView titleChartView;
    LineChart lineChart;
    ImageView ivImage;
    protected List<String> category = new ArrayList<>();
    protected List<Float> listVaues = new ArrayList<>();

    /**
     * Truncates the x position to an index into category; a null or empty list, or an index at or
     * past its end, yields an empty label.
     */
    protected IAxisValueFormatter mValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            int index = (int) v;
            if (category == null || category.size() == 0 || index >= category.size()) {
                return "";
            }
            return category.get(index);
        }
    };
    private int imgRes;

    public LineChartView(Context context) {
        super(context);
        initView(context);
    }

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the image attribute, and it has to run before initView,
        // which applies imgRes; the other constructors leave imgRes at 0, which initView maps to
        // the default image.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EmptyPage);
        imgRes = typedArray.getResourceId(0, R.mipmap.ic_qushi);
        typedArray.recycle();
        initView(context);
    }

    public LineChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_trunover, this);
        titleChartView = findViewById(R.id.titleChartView);
        lineChart = findViewById(R.id.turnoverChart);
        ivImage = findViewById(R.id.iv_image);
        lineChart.getDescription().setEnabled(false);
        lineChart.setDrawGridBackground(false);
        lineChart.setHighlightPerDragEnabled(false);
        lineChart.setHighlightPerTapEnabled(false);
        lineChart.setTouchEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setNoDataText("暂无数据");

        lineChart.getAxisRight().setEnabled(false);
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setGranularity(1f);
        leftAxis.setLabelCount(11);

        ivImage.setImageResource(imgRes == 0 ? R.mipmap.ic_qushi : imgRes);
    }

    public void setTitleChartView(String titleChartView) {
        this.titleChartView.setText(titleChartView);
    }

    public void setData(List<String> category, List<Float> listVaues) {
        this.category = category;
        this.listVaues = listVaues;
        // Null arguments are replaced with empty lists, so the stored fields are never null after
        // this call.
        if (category == null) {
            this.category = new ArrayList<>();
        }
        if (listVaues == null) {
            this.listVaues = new ArrayList<>();
        }

        List<Entry> entries = new ArrayList<>();
        if (listVaues != null && listVaues.size() > 0) {
            for (int i = 0; i < listVaues.size(); i++) {
                // Values are placed at x = 0, 1, 2 and so on in list order, so value i lines up
                // with category i.
                Entry entry = new Entry(i, listVaues.get(i));
                entries.add(entry);
            }
        }
        LineDataSet set = new LineDataSet(entries, "");
        set.setDrawCircles(false);//不画数据点
        set.setMode(LineDataSet.Mode.HORIZONTAL_BEZIER);//设置为折线 还是 拐点(现在是水平)
        LineData lineData = new LineData(set);

        XAxis xAxis = lineChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // The label count and the axis maximum follow the number of values: for 5 values the axis
        // runs from 0 to 5 with one label per unit, and with five categories the label at 5 is
        // empty because the formatter finds no category 5.
        xAxis.setLabelCount(entries.size());
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(entries.size());
        xAxis.setValueFormatter(mValueFormatter);

        lineChart.setData(lineData);
        lineChart.invalidate(); // refresh
    }
}
