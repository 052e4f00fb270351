/*
 * Binds the awaiting-evaluation screen's status text and evaluate button on top of the base detail
 * views, and sends evaluate button clicks to setGoEvaluate. reset clears the base views and both
 * fields.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class WaitEvaluateFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.order.WaitEvaluateFragment target, Object source) {
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    target.orderStatusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.goEvaluateView, "field 'goEvaluateView' and method 'setGoEvaluate'");
    target.goEvaluateView = (TextView) view;
    // The listener captures the final target, so each click calls setGoEvaluate on the fragment
    // bound here.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View clicked) {
          target.setGoEvaluate();
        }
      });
  }

  public static void reset(com.alpha.gather.ui.fragment.order.WaitEvaluateFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);
    target.orderStatusView = null;
    target.goEvaluateView = null;
  }
}
