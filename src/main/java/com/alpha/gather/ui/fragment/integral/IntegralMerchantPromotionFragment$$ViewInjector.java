/*
 * Binds the eight TextView fields of IntegralMerchantPromotionFragment to views found by id in
 * source, and reset clears all eight to null. The fragment fills these fields in
 * showMerchantReferral, so inject has to run before that callback, and reset should run only after
 * no more results can arrive.
 */
package com.alpha.gather.ui.fragment.integral;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralMerchantPromotionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralMerchantPromotionFragment target, Object source) {
    // Every id here must exist in the views inflated from fragment_integral_merchant_promotion, or
    // the lookup fails with the quoted field description.
    target.merchantPointView = (TextView) finder.findRequiredView(source, R.id.merchantPointView, "field 'merchantPointView'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.totalMoneryView = (TextView) finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.bonusRateView = (TextView) finder.findRequiredView(source, R.id.bonusRateView, "field 'bonusRateView'");
    target.bonusNumView = (TextView) finder.findRequiredView(source, R.id.bonusNumView, "field 'bonusNumView'");
    target.transIntegralView = (TextView) finder.findRequiredView(source, R.id.transIntegralView, "field 'transIntegralView'");
    target.merchantPhoneView = (TextView) finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
  }

  /**
   * After this runs, a late showMerchantReferral would call setText on null fields.
   */
  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralMerchantPromotionFragment target) {
    target.merchantPointView = null;
    target.timeView = null;
    target.totalMoneryView = null;
    target.bonusRateView = null;
    target.bonusNumView = null;
    target.transIntegralView = null;
    target.merchantPhoneView = null;
    target.merchantNameView = null;
  }
}
