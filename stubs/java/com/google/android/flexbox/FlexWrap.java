// Stand-in for flexbox-layout 1.x's FlexWrap: WRAP starts a new line when an item no longer fits.
package com.google.android.flexbox;

public final class FlexWrap {

    public static final int WRAP = 1;

    private FlexWrap() {
    }
}
