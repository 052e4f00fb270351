/*
 * Binds WaitPaymentFragment's views on top of the base order-detail bindings. It stores the
 * cancel-order TextView and attaches click listeners that call cancelOrder and payClick. reset
 * first clears the base bindings, then nulls the stored view.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class WaitPaymentFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitPaymentFragment target, Object source) {
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.cancelOrderView, "field 'cancelOrderView' and method 'cancelOrder'");
    target.cancelOrderView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.cancelOrder();
        }
      });
    // The pay view only gets a listener and is kept in no field, so reset has nothing of its own
    // to clear for it.
    view = finder.findRequiredView(source, R.id.payView, "method 'payClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.payClick();
        }
      });
  }

  public static void reset(WaitPaymentFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);
    target.cancelOrderView = null;
  }
}
