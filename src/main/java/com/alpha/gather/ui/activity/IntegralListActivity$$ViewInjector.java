/*
 * Binds the six views of the points list screen after the base toolbar views are bound: the date
 * and type filter spinners, the total label, the pull-to-refresh layout, the list and the no-data
 * label. Each lookup is required, so a layout without one of these ids fails at inject. reset runs
 * the base reset, then nulls the same six fields.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class IntegralListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.IntegralListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.dateSpinner = ((MaterialSpinner) finder.findRequiredView(source, R.id.dateSpinner, "field 'dateSpinner'"));
    target.typeSpinner = ((MaterialSpinner) finder.findRequiredView(source, R.id.typeSpinner, "field 'typeSpinner'"));
    target.totalView = ((TextView) finder.findRequiredView(source, R.id.totalView, "field 'totalView'"));
    target.swipeLayout = ((SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"));
    target.recyclerView = ((RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
    target.tvNoData = ((TextView) finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'"));
  }

  public static void reset(com.alpha.gather.ui.activity.IntegralListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.dateSpinner = null;
    target.typeSpinner = null;
    target.totalView = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
