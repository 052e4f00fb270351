/*
 * Binds the member list screen's views into MemberListActivity's fields, and clears them again,
 * after the toolbar base class has done the same for its own views. inject looks up six views by
 * resource id from the given source and casts each one to its field's type. reset sets the same
 * six fields back to null.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class MemberListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MemberListActivity target, Object source) {
    // The base class binds its toolbar views first, so the inherited fields are ready along with
    // the subclass fields below.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // each of these ids must exist in the inflated layout.
    target.directDateSpinner = (MaterialSpinner) finder.findRequiredView(source, R.id.directDateSpinner, "field 'directDateSpinner'");
    target.secondhandDateSpinner = (MaterialSpinner) finder.findRequiredView(source, R.id.secondhandDateSpinner, "field 'secondhandDateSpinner'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.directTotalView = (TextView) finder.findRequiredView(source, R.id.directTotalView, "field 'directTotalView'");
    target.tvRecomNum = (TextView) finder.findRequiredView(source, R.id.tv_recom_num, "field 'tvRecomNum'");
  }

  public static void reset(MemberListActivity target) {
    // Mirrors inject: the base fields are cleared first, then each field bound above is nulled so
    // the activity keeps no view references.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.directDateSpinner = null;
    target.secondhandDateSpinner = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.directTotalView = null;
    target.tvRecomNum = null;
  }
}
