/*
 * Binds the three views of MerchantFragment's layout (swipe layout, list and no-data text) into
 * its fields by id, and clears those fields again.
 */
package com.alpha.gather.ui.fragment.collection;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class MerchantFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here with the
   * quoted field name instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.collection.MerchantFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  /**
   * Nulls every bound field, so MerchantFragment code that runs after this has to allow for null
   * views, as stopRefresh does.
   */
  public static void reset(com.alpha.gather.ui.fragment.collection.MerchantFragment target) {
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
