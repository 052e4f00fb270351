/*
 * Binds the views of the product list screen. inject first runs the parent toolbar injector, then
 * looks up each required view by resource id in source and stores it, cast to its type, in the
 * matching field of the target. reset clears the parent's bindings and then nulls the same five
 * fields. The description string passed with each lookup names the field in the failure reported
 * when that view is missing.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CollageListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.collage.CollageListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    // statusBar is kept as a plain View, so no cast is applied.
    target.statusBar = view;
    view = finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
    target.mRecycel = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(com.alpha.gather.ui.activity.collage.CollageListActivity target) {
    // The parent reset runs first, mirroring the order in inject.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeLayout = null;
    target.statusBar = null;
    target.mRecycel = null;
    target.tvNoData = null;
  }
}
