/*
 * Binds the views of CollageRecodeActivity by id through ButterKnife's Finder and clears them. The
 * toolbar base class's binding runs first, so inherited views are set before the list, the swipe
 * layout and the empty-state text.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CollageRecodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CollageRecodeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  public static void reset(CollageRecodeActivity target) {
    // Reset mirrors inject: the base class fields are cleared first, then this activity's three
    // views.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeLayout = null;
    target.tvNoData = null;
  }
}
