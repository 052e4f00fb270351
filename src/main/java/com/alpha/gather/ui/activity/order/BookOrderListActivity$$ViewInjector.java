/*
 * Binds the order list screen's view fields to views found through a ButterKnife finder, and
 * clears them again on reset. The toolbar base class's bindings run first in both directions, so
 * its fields are set and cleared before these three.
 */
package com.alpha.gather.ui.activity.order;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BookOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.order.BookOrderListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // findRequiredView fails when the id is missing from source; the quoted field name only labels
    // that failure.
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'smartRefreshLayout'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  public static void reset(com.alpha.gather.ui.activity.order.BookOrderListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
  }
}
