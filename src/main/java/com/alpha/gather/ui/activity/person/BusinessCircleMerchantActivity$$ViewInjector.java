/*
 * Binds the refresh layout and the list of the merchant list screen to a
 * BusinessCircleMerchantActivity after the toolbar bindings, and clears both fields on reset. No
 * click listeners are set here; row taps reach the activity through the adapter.
 */
package com.alpha.gather.ui.activity.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BusinessCircleMerchantActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, BusinessCircleMerchantActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  public static void reset(BusinessCircleMerchantActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
