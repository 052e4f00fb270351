/*
 * Binds the cancel-order screen's order number, total and reason input onto CancelOrderActivity,
 * and hooks its two buttons to cancelOrderClick and cancelClick, with the base toolbar bindings
 * done first. reset clears the three fields after the base reset.
 */
package com.alpha.gather.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CancelOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CancelOrderActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
    target.orderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderTotalMoneyView, "field 'orderTotalMoneyView'");
    target.orderTotalMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.reasonView, "field 'reasonView'");
    target.reasonView = (EditText) view;
    // cancelOrderView and cancelView are looked up only to attach listeners, so no field holds
    // them and reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.cancelOrderView, "method 'cancelOrderClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.cancelOrderClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelView, "method 'cancelClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.cancelClick();
        }
      });
  }

  public static void reset(CancelOrderActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.orderNumView = null;
    target.orderTotalMoneyView = null;
    target.reasonView = null;
  }
}
