// Stand-in for flexbox-layout 1.x's AlignItems: STRETCH makes every item of a line as tall as the
// line's tallest item.
package com.google.android.flexbox;

public final class AlignItems {

    public static final int STRETCH = 4;

    private AlignItems() {
    }
}
