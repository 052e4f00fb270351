/*
 * Shows a grouped bar chart under a title: initView inflates the layout and fixes the chart and
 * x-axis options once, then setData stores the category labels and hands the series to
 * showBarChart. showBarChart builds one colored data set per map entry and packs the sets side by
 * side in groups. mValueFormatter reads the shared category list whenever an x label is drawn, so
 * setData changes the labels on the next redraw. setData and showBarChart rely on the chart and
 * axis found in initView.
 */
package com.alpha.gather.ui.view.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BarChartView extends LinearLayout {
    TextView titleChartView;
    BarChart barChart;
    XAxis xAxis;
    List<Float> yValue1 = new ArrayList<>();
    List<Float> yValue2 = new ArrayList<>();
    List<Float> yValue3 = new ArrayList<>();

    protected List<String> category = new ArrayList<>();

    /**
     * Turns an x position into a label by truncating it to an index into category; with centered
     * labels, the group starting at 2 gets its label at 2.5, which truncates to 2. A null or empty
     * list, or an index outside it, gives an empty label.
     */
    protected IAxisValueFormatter mValueFormatter = new IAxisValueFormatter() {
        @Override
        public String getFormattedValue(float v, AxisBase axisBase) {
            int index = (int) v;
            if (category == null || category.size() == 0 || index >= category.size() || index < 0) {
                return "";
            }
            return category.get(index);
        }
    };

    public BarChartView(Context context) {
        super(context);
        initView(context);
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    protected void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_bar, this);

        titleChartView = findViewById(R.id.titleChartView);

        barChart = findViewById(R.id.barChart);
        barChart.setNoDataText("暂无数据");
        barChart.getDescription().setEnabled(false);
        barChart.setDrawGridBackground(false);
        barChart.setDrawBorders(false);
        barChart.setScaleEnabled(false);
        barChart.setDragEnabled(false);

        barChart.getAxisRight().setEnabled(false);
        xAxis = barChart.getXAxis();
        xAxis.setDrawGridLines(false);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setGranularity(1f);
        // Eleven labels on an axis fixed from 0 to 11 give one label per unit-wide group, so room
        // is laid out for eleven categories whatever the number of values.
        xAxis.setLabelCount(11);
        xAxis.setAxisMinimum(0f);
        xAxis.setAxisMaximum(11);
        xAxis.setValueFormatter(mValueFormatter);
        xAxis.setCenterAxisLabels(true);
    }

    public void setData(List<String> category,
                        LinkedHashMap<String, List<Float>> values,
                        List<Integer> colors) {
        this.category = category;
        showBarChart(values, colors);
    }

    public void setTitleChartView(String titleChartView) {
        this.titleChartView.setText(titleChartView);
    }

    private void initBarDataSet(BarDataSet barDataSet, int color) {
        barDataSet.setColor(color);
        barDataSet.setFormLineWidth(1f);
        barDataSet.setFormSize(15.f);
        barDataSet.setDrawValues(false);
    }

    /**
     * 显示柱状图
     */
    public void showBarChart(LinkedHashMap<String, List<Float>> dataValues, List<Integer> colors) {
        List<IBarDataSet> dataSets = new ArrayList<>();
        int colorIndex = 0;
        for (Map.Entry<String, List<Float>> entry : dataValues.entrySet()) {
            String key = entry.getKey();
            List<Float> values = entry.getValue();

            List<BarEntry> barEntries = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                BarEntry barEntry = new BarEntry(i, values.get(i));
                barEntries.add(barEntry);
            }

            BarDataSet barDataSet = new BarDataSet(barEntries, key);

            // colors is read in map order, one entry per series, so it must hold at least as many
            // entries as dataValues.
            initBarDataSet(barDataSet, colors.get(colorIndex++));

            dataSets.add(barDataSet);
        }

        xAxis.setValueFormatter(mValueFormatter);

        BarData data = new BarData(dataSets);
        // Bar width shrinks with the series count so that, with a 0.3 group space and no bar
        // space, each group spans 0.3 + n × (0.7 / n) = 1.0 x units; with two series each bar is
        // 0.35 wide.
        data.setBarWidth(0.7f / dataValues.size());//sub柱状图宽度
        // Grouping from x = 0 shifts each set's bars so that group i covers i to i + 1, which
        // matches the granularity of 1 and the centered labels set in initView.
        data.groupBars(0, 0.3f, 0);//sub 柱状图之间间距

        barChart.setData(data);
        barChart.invalidate();
    }
}
