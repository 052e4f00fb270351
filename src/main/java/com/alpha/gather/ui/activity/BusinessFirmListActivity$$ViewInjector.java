/*
 * Binds the views of BusinessFirmListActivity's layout to its fields after the base toolbar
 * bindings, and clears them again in reset. The base inject and reset run first, so inherited
 * toolbar views are handled before this class's own.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BusinessFirmListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessFirmListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView throws with the given description when the id is absent, and each cast
    // fails if the layout holds a different view type, so the layout must keep these ids and
    // types.
    view = finder.findRequiredView(source, R.id.directDateSpinner, "field 'directDateSpinner'");
    target.directDateSpinner = (MaterialSpinner) view;
    view = finder.findRequiredView(source, R.id.secondhandDateSpinner, "field 'secondhandDateSpinner'");
    target.secondhandDateSpinner = (MaterialSpinner) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.directTotalView, "field 'directTotalView'");
    target.directTotalView = (TextView) view;
  }

  public static void reset(BusinessFirmListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    // Nulling the fields drops the activity's references to its views, so nothing may touch them
    // after reset.
    target.directDateSpinner = null;
    target.secondhandDateSpinner = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.directTotalView = null;
  }
}
