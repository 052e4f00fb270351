/*
 * Binds the three views of CollageOrderTwoFragment by id from a layout source through
 * ButterKnife's Finder, and clears them again; inject has to run before the fragment touches these
 * fields.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CollageOrderTwoFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, CollageOrderTwoFragment target, Object source) {
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.tvNoData = (TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
  }

  /**
   * Nulling the three references leaves the fragment holding no views once its view is gone, and
   * they must be bound again before use.
   */
  public static void reset(CollageOrderTwoFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
