/*
 * Binds the seven TextView fields of IntegralWebStorePromotionFragment to views found by id in
 * source, and reset clears each of them to null. This fragment names its money field
 * totalMoneyView, unlike totalMoneryView in the other fragments of this package, so the field and
 * id here must match that spelling. Every lookup fails with its quoted description when the id is
 * missing.
 */
package com.alpha.gather.ui.fragment.integral;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralWebStorePromotionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralWebStorePromotionFragment target, Object source) {
    target.totalPointView = (TextView) finder.findRequiredView(source, R.id.totalPointView, "field 'totalPointView'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.totalMoneyView = (TextView) finder.findRequiredView(source, R.id.totalMoneyView, "field 'totalMoneyView'");
    target.bonusNumView = (TextView) finder.findRequiredView(source, R.id.bonusNumView, "field 'bonusNumView'");
    target.receivePointView = (TextView) finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
    target.merchantPhoneView = (TextView) finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
  }

  /**
   * Once reset has run, a later showOnlineReferral would write to null fields.
   */
  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralWebStorePromotionFragment target) {
    target.totalPointView = null;
    target.timeView = null;
    target.totalMoneyView = null;
    target.bonusNumView = null;
    target.receivePointView = null;
    target.merchantPhoneView = null;
    target.merchantNameView = null;
  }
}
