/*
 * Binds the six text views of the consumption detail layout into the fields of
 * IntegralConsumptionFragment by id, and clears them again.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralConsumptionFragment$$ViewInjector {
  /**
   * Each id is required, so the consumption layout must define all six, including timeView,
   * orderMoneyView, merchantPhoneView and merchantNameView, which the acquisition layout also
   * uses.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralConsumptionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.valueView, "field 'valueView'");
    target.valueView = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
    target.orderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderMoneyView, "field 'orderMoneyView'");
    target.orderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.merchantPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
  }

  /**
   * After this the fields are null; the request callbacks rely on mIsDestroy to skip writing to
   * them.
   */
  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralConsumptionFragment target) {
    target.valueView = null;
    target.timeView = null;
    target.orderNumView = null;
    target.orderMoneyView = null;
    target.merchantPhoneView = null;
    target.merchantNameView = null;
  }
}
