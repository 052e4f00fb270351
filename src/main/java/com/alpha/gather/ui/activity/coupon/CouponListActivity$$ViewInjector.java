/*
 * Binds the views of CouponListActivity from a layout source and clears them again. inject lets
 * the toolbar base injector bind the inherited views first, then looks up each required view by id
 * and casts it to its field type; reset nulls the base views and then the five fields set here.
 */
package com.alpha.gather.ui.activity.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CouponListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.coupon.CouponListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so a layout
    // missing any of these ids stops injection at that lookup.
    view = finder.findRequiredView(source, R.id.packRecyclerView, "field 'packRecyclerView'");
    target.packRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_title_two, "field 'tvTitleTwo'");
    target.tvTitleTwo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(com.alpha.gather.ui.activity.coupon.CouponListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.packRecyclerView = null;
    target.recyclerView = null;
    target.tvTitle = null;
    target.tvTitleTwo = null;
    target.tvNoData = null;
  }
}
