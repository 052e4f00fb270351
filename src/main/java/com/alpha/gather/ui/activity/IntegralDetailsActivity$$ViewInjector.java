/*
 * Binds the two views of the points detail screen after the base toolbar views are bound. inject
 * looks up each required view by id and assigns it to the activity's field. reset first runs the
 * base reset, then sets the same two fields back to null.
 */
package com.alpha.gather.ui.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class IntegralDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.IntegralDetailsActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.stateView = ((StateView) finder.findRequiredView(source, R.id.stateView, "field 'stateView'"));
    target.recyclerView = ((RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"));
  }

  public static void reset(com.alpha.gather.ui.activity.IntegralDetailsActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.stateView = null;
    target.recyclerView = null;
  }
}
