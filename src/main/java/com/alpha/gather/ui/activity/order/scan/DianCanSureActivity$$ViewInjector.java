/*
 * Wires the clicks of DianCanSureActivity after the base toolbar bindings. settleView,
 * bt_choice_peo and bt_add_cai each get a listener that forwards to the same
 * target.settleViewClick, which tells them apart by view id; reset only delegates to the base
 * reset, since nothing is bound to fields here.
 */
package com.alpha.gather.ui.activity.order.scan;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class DianCanSureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DianCanSureActivity target, Object source) {
    // Base bindings run first so the inherited toolbar views are bound before these listeners are
    // added.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    finder.findRequiredView(source, R.id.settleView, "method 'settleViewClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.settleViewClick(view);
        }
      });
    finder.findRequiredView(source, R.id.bt_choice_peo, "method 'settleViewClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.settleViewClick(view);
        }
      });
    finder.findRequiredView(source, R.id.bt_add_cai, "method 'settleViewClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.settleViewClick(view);
        }
      });
  }

  public static void reset(DianCanSureActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
  }
}
