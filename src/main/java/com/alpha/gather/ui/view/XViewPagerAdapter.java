/*
 * A PagerAdapter over a list of ready-made views. Each page's view is added to the pager when
 * needed, used as its own key, and removed when the pager drops it.
 */
package com.alpha.gather.ui.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * ViewPager的适配器，每页就是列表里的一个View
 */
public class XViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> mViews;

    public XViewPagerAdapter(Context context, List<View> views) {
        this.mContext = context;
        this.mViews = views;
    }

    @Override
    public int getCount() {
        return mViews == null ? 0 : mViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as the key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so each view must appear once in the list and not be
        // attached elsewhere.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
