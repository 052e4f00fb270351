/*
 * Binds the refresh layout and the RecyclerView of the notice list into NoticeListActivity after
 * the toolbar base class's views, and clears them on reset.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class NoticeListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final NoticeListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // Both ids must be in the layout, or findRequiredView fails and names the field.
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  public static void reset(NoticeListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
