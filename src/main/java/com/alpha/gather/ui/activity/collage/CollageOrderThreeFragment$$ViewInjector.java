/*
 * Binds the order-list fragment's refresh layout, list and empty-state text to its fields using
 * required lookups. reset sets the same three fields back to null. No click listeners are bound
 * here; the fragment attaches its own handlers to the adapter.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CollageOrderThreeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CollageOrderThreeFragment target, Object source) {

    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  public static void reset(CollageOrderThreeFragment target) {

    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;

  }
}
