// Stand-in for the zk banner's Transformer: page animations for Banner.setBannerAnimation. The
// app uses only Default, the plain ViewPager slide, which changes nothing on the pages.
package com.zk.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {

    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
        }
    };
}
