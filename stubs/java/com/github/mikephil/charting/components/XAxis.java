// Stand-in for MPAndroidChart 3.x's XAxis. Labels are drawn below the chart (BOTTOM, the only
// position the app uses).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        BOTTOM
    }

    /**
     * The library's XAxis starts at TOP, not BOTTOM.
     */
    private XAxisPosition mPosition = XAxisPosition.BOTTOM;

    public XAxis() {
        mLabelCount = 6;
    }

    public void setPosition(XAxisPosition pos) {
        mPosition = pos;
    }

    public XAxisPosition getPosition() {
        return mPosition;
    }
}
