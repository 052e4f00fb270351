/*
 * Binds the status text of the return-confirmation screen after first running
 * BaseOrderDetailFragment's injector for the inherited views; reset clears the inherited views
 * first, then orderStatusView.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class WaitConfirmReturnGoodsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.order.WaitConfirmReturnGoodsFragment target, Object source) {
    // The base binding runs first so inherited fields are set before this screen's own.
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    target.orderStatusView = (TextView) view;
  }

  public static void reset(com.alpha.gather.ui.fragment.order.WaitConfirmReturnGoodsFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);
    target.orderStatusView = null;
  }
}
