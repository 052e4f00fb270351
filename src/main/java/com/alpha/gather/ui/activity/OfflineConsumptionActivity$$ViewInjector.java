/*
 * Binds the offline consumption list screen's views to its activity. inject first runs the base
 * toolbar binder so inherited fields are set, then looks up each view by resource id and casts it
 * to the field's type. reset clears the base fields and then nulls the four fields set here.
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

public class OfflineConsumptionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.OfflineConsumptionActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the given field description if the layout has no view with this
    // id, so each of these ids must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.dateSpinner, "field 'dateSpinner'");
    target.dateSpinner = (MaterialSpinner) view;
    view = finder.findRequiredView(source, R.id.countPointView, "field 'countPointView'");
    target.countPointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Undoes inject in the same order, base fields first, so the activity no longer holds references
   * to these views.
   */
  public static void reset(com.alpha.gather.ui.activity.OfflineConsumptionActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.dateSpinner = null;
    target.countPointView = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
