/*
 * Binds WaitReceiveGoodsFragment's views after the base order-detail bindings. It stores the
 * status and return-goods TextViews, and wires clicks on the return view to returnGoods and on the
 * confirm view to confirmReturnClick. reset undoes the base bindings and nulls both stored fields.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class WaitReceiveGoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WaitReceiveGoodsFragment target, Object source) {
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);
    // Because target is typed as WaitReceiveGoodsFragment, this assigns the orderStatusView field
    // declared in that class.
    target.orderStatusView = (TextView) finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    View view;
    view = finder.findRequiredView(source, R.id.returnGoodsView, "field 'returnGoodsView' and method 'returnGoods'");
    target.returnGoodsView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.returnGoods();
        }
      });
    // The confirm view is given only a listener and is not stored, so reset does not touch it.
    view = finder.findRequiredView(source, R.id.confirmReturnView, "method 'confirmReturnClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.confirmReturnClick();
        }
      });
  }

  public static void reset(WaitReceiveGoodsFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);
    target.orderStatusView = null;
    target.returnGoodsView = null;
  }
}
