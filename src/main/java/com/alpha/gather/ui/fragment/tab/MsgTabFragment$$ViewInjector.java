/*
 * Binds MsgTabFragment's four view fields. inject finds each required view by id in source, casts
 * it and assigns it, and reset sets the same four fields back to null.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class MsgTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, MsgTabFragment target, Object source) {
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'smartRefreshLayout'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  public static void reset(MsgTabFragment target) {
    target.statusBar = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
    target.tvNoData = null;
  }
}
