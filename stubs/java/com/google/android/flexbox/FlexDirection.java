// Stand-in for flexbox-layout 1.x's FlexDirection: the main axis of a flex container (ROW, the
// only direction this app uses: items run left to right).
package com.google.android.flexbox;

public final class FlexDirection {

    public static final int ROW = 0;

    private FlexDirection() {
    }
}
