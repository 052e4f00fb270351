// Stand-in for MPAndroidChart 3.x's IDataSet: what a chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {

    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    /** Colour of entry index; the colours repeat when there are fewer colours than entries. */
    int getColor(int index);

    void setDrawValues(boolean enabled);

    boolean isDrawValuesEnabled();

    /** Size in dp of this set's square in the legend. */
    float getFormSize();
}
