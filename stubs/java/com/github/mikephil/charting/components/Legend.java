// Stand-in for MPAndroidChart 3.x's Legend: when enabled, bar and line charts draw one coloured
// square and label per data set along their bottom edge.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
