// Stand-in for MPAndroidChart 3.x's Description. The app only switches it off, and this stand-in
// draws no description text.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
