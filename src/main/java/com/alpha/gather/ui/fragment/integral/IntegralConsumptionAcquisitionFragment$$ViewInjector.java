/*
 * Binds the eight text views of the consumption-acquisition detail layout into the fields of
 * IntegralConsumptionAcquisitionFragment by id, and clears them again.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralConsumptionAcquisitionFragment$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks any of these ids fails at injection
   * with the quoted field name, not later with a null view.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralConsumptionAcquisitionFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.getPointView, "field 'getPointView'");
    target.getPointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderidView, "field 'orderidView'");
    target.orderidView = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderMoneyView, "field 'orderMoneyView'");
    target.orderMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.pointPayView, "field 'pointPayView'");
    target.pointPayView = (TextView) view;
    view = finder.findRequiredView(source, R.id.pointRateView, "field 'pointRateView'");
    target.pointRateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.merchantPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
  }

  /**
   * Nulls all eight fields. showProductBuy writes to them without checks, so it must not run after
   * this.
   */
  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralConsumptionAcquisitionFragment target) {
    target.getPointView = null;
    target.timeView = null;
    target.orderidView = null;
    target.orderMoneyView = null;
    target.pointPayView = null;
    target.pointRateView = null;
    target.merchantPhoneView = null;
    target.merchantNameView = null;
  }
}
