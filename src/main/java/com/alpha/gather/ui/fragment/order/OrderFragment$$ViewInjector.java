/*
 * Binds OrderFragment's swipe layout and list from the inflated source by resource id, and reset
 * clears both. findRequiredView fails with the given field description when an id is missing, so
 * the layout must contain both ids.
 */
package com.alpha.gather.ui.fragment.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class OrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.order.OrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(com.alpha.gather.ui.fragment.order.OrderFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
