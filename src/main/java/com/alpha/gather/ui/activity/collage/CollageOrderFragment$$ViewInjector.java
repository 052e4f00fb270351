/*
 * ButterKnife binder for CollageOrderFragment: inject looks up the swipe layout, list and
 * empty-state text by resource id in source and writes them into the fragment's package-private
 * fields, and reset clears them again.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CollageOrderFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CollageOrderFragment target, Object source) {
        // The third argument names the field in the error findRequiredView raises when the id is
        // missing from source.
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    }

    /**
     * Clearing the fields is why the fragment's stopRefresh checks swipeLayout for null.
     */
    public static void reset(CollageOrderFragment target) {
        target.swipeLayout = null;
        target.recyclerView = null;
        target.tvNoData = null;
    }
}
