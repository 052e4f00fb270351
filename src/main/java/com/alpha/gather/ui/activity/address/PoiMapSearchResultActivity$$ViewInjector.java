/*
 * Binds the search result screen's views for ButterKnife, delegating to the toolbar base class
 * first and then casting four required views found by id into the activity's fields; reset undoes
 * both in the same order.
 */
package com.alpha.gather.ui.activity.address;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PoiMapSearchResultActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.address.PoiMapSearchResultActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.btRight = (TextView) finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.searchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    // No MapView is bound here, so the result activity must not reference one.
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.alpha.gather.ui.activity.address.PoiMapSearchResultActivity target) {
    // Base bindings are cleared first, then the four fields bound above are nulled.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.tvArea = null;
    target.searchView = null;
    target.mRecyclerView = null;
  }
}
