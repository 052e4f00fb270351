// Stand-in for MPAndroidChart 3.x's YAxis: the left or right value axis of a bar or line chart.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
