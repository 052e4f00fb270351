// Stand-in for MPAndroidChart 3.x's BarData: the bar series of a bar chart, the bar width in x
// units and the placing of several series side by side in groups.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

public class BarData extends ChartData<IBarDataSet> {

    private float mBarWidth = 0.85f;

    public BarData(List<IBarDataSet> dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float barWidth) {
        mBarWidth = barWidth;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Moves the bars so that entry i of every set stands in group i, side by side in set order.
     * Group i starts at fromX + i * groupWidth, where groupWidth = sets × (barWidth + barSpace)
     * + groupSpace; half the group space is left on each side of the group.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        // The library throws when fewer than two sets are held; this stub groups any number, even
        // one or none.
        int setCount = mDataSets.size();
        int maxEntries = 0;
        for (IBarDataSet set : mDataSets) {
            maxEntries = Math.max(maxEntries, set.getEntryCount());
        }
        float groupWidth = setCount * (mBarWidth + barSpace) + groupSpace;
        for (int i = 0; i < maxEntries; i++) {
            float x = fromX + i * groupWidth + groupSpace / 2f;
            for (IBarDataSet set : mDataSets) {
                x += barSpace / 2f + mBarWidth / 2f;
                if (i < set.getEntryCount()) {
                    set.getEntryForIndex(i).setX(x);
                }
                x += mBarWidth / 2f + barSpace / 2f;
            }
        }
    }
}
