/*
 * Binds the views of CollageRecodeYuActivity by id through ButterKnife's Finder and clears them.
 * The toolbar base class is bound first, then the list, the swipe layout and the empty-state text.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CollageRecodeYuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CollageRecodeYuActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  public static void reset(CollageRecodeYuActivity target) {
    // Clearing the base fields first and then these three leaves every reference bound by inject
    // null after reset.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvNoData = null;
  }
}
