/*
 * Binds the filter labels, refresh layout, list and total view of BenefitsListActivity by resource
 * id after the inherited toolbar views. reset clears the same five fields. Each id must be present
 * in the layout, because findRequiredView fails, naming the quoted field, when a view is missing.
 * The activity's tvTotal field comes from the snake-case id tv_total.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BenefitsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BenefitsListActivity target, Object source) {
    // Inherited views are bound before this class's own views, and reset likewise clears the base
    // views before its own.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.dateSpinner = (TextView) finder.findRequiredView(source, R.id.dateSpinner, "field 'dateSpinner'");
    target.typeSpinner = (TextView) finder.findRequiredView(source, R.id.typeSpinner, "field 'typeSpinner'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.tvTotal = (TextView) finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
  }

  public static void reset(BenefitsListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.dateSpinner = null;
    target.typeSpinner = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.tvTotal = null;
  }
}
