/*
 * Binds OnlineBookActivity's swipe-refresh layout and list from a source view hierarchy, after the
 * toolbar views that BaseToolBarActivity's injector binds. reset nulls the same fields, and
 * findRequiredView fails if either id is missing.
 */
package com.alpha.gather.ui.activity.dish;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OnlineBookActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, OnlineBookActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Mirrors inject, clearing the base fields first and then the two list views.
   */
  public static void reset(OnlineBookActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
