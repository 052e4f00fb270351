/*
 * Binds the status TextView of WaitReturnedGoodsFragment after the base bindings, and clears it
 * again in reset.
 */
package com.alpha.gather.ui.fragment.order;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class WaitReturnedGoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, WaitReturnedGoodsFragment target, Object source) {
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);
    // Sets the field declared in WaitReturnedGoodsFragment, the static type of target.
    target.orderStatusView = (TextView) finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
  }

  public static void reset(WaitReturnedGoodsFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);
    target.orderStatusView = null;
  }
}
