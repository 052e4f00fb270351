/*
 * Binds the awaiting-delivery screen's status text and cancel button on top of the base detail
 * views, and routes cancel button clicks to the fragment's cancelOrder method. reset clears the
 * base views and both fields.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class WaitDeliverGoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.order.WaitDeliverGoodsFragment target, Object source) {
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    target.orderStatusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cancelOrderView, "field 'cancelOrderView' and method 'cancelOrder'");
    target.cancelOrderView = (TextView) view;
    // target is declared final so this listener can capture it; each click calls cancelOrder on
    // the bound fragment.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.cancelOrder();
        }
      });
  }

  public static void reset(com.alpha.gather.ui.fragment.order.WaitDeliverGoodsFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);
    target.orderStatusView = null;
    target.cancelOrderView = null;
  }
}
