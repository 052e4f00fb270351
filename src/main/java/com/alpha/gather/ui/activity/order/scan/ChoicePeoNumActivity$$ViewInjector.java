/*
 * Binds the people-count screen: inject runs the toolbar base binding first, then stores the
 * required RecyclerView in mRecycel; reset undoes both in the same order, nulling mRecycel after
 * the base fields.
 */
package com.alpha.gather.ui.activity.order.scan;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ChoicePeoNumActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoicePeoNumActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.mRecycel = (RecyclerView) finder.findRequiredView(source, R.id.mRecycel, "field 'mRecycel'");
  }

  public static void reset(ChoicePeoNumActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.mRecycel = null;
  }
}
