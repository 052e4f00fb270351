// Stand-in for MPAndroidChart 3.x's OnChartValueSelectedListener: told when a tap picks an entry
// (a pie slice) or nothing.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
