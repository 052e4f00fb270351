/*
 * Binds CitypickerActivity's address label, grid and city button after the base toolbar bindings,
 * and wires two click handlers: selectCityView to selectCityclick and llCurrentView to
 * llCurrentClick. reset clears only the three stored fields.
 */
package com.alpha.gather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CitypickerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CitypickerActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.currenAddressView, "field 'currenAddressView'");
    target.currenAddressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // selectCityView is both stored and given a click listener, so its id must map to a TextView.
    view = finder.findRequiredView(source, R.id.selectCityView, "field 'selectCityView' and method 'selectCityclick'");
    target.selectCityView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.selectCityclick();
        }
      });
    // llCurrentView is needed only for its click and is never stored, which is why reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llCurrentView, "method 'llCurrentClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llCurrentClick();
        }
      });
  }

  public static void reset(CitypickerActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.currenAddressView = null;
    target.recyclerView = null;
    target.selectCityView = null;
  }
}
