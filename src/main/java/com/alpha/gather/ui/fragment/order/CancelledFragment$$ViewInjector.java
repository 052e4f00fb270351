/*
 * Binds the shared detail views through the base injector, then binds CancelledFragment's own
 * orderStatusView from the same id, so both fields refer to one TextView. reset clears both.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CancelledFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CancelledFragment target, Object source) {
    BaseOrderDetailFragment$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    target.orderStatusView = (TextView) view;
  }

  public static void reset(CancelledFragment target) {
    BaseOrderDetailFragment$$ViewInjector.reset(target);

    target.orderStatusView = null;
  }
}
