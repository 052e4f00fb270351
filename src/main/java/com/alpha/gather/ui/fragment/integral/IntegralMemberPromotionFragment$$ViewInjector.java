/*
 * Binds the ten fields of IntegralMemberPromotionFragment to views found by id in source, and
 * reset clears all of them. Eight fields are TextViews. The two ll fields are kept as plain Views
 * so the fragment can hide each row as a whole. inject must run before showMemberReferral writes
 * to these fields, and after reset every field is null.
 */
package com.alpha.gather.ui.fragment.integral;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralMemberPromotionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralMemberPromotionFragment target, Object source) {
    target.valueView = (TextView) finder.findRequiredView(source, R.id.valueView, "field 'valueView'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.totalMoneryView = (TextView) finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.jiangjinRateView = (TextView) finder.findRequiredView(source, R.id.jiangjinRateView, "field 'jiangjinRateView'");
    target.originValueView = (TextView) finder.findRequiredView(source, R.id.originValueView, "field 'originValueView'");
    target.receivePointView = (TextView) finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
    target.merchantPhoneView = (TextView) finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    // No cast is made here because only setVisibility is called on these rows; a missing id still
    // fails with the quoted description.
    target.llMerchantPhoneView = finder.findRequiredView(source, R.id.llMerchantPhoneView, "field 'llMerchantPhoneView'");
    target.llMerchantNameView = finder.findRequiredView(source, R.id.llMerchantNameView, "field 'llMerchantNameView'");
  }

  /**
   * Nulls every field bound by inject, in the same order, so none of them keeps a reference to the
   * old view tree.
   */
  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralMemberPromotionFragment target) {
    target.valueView = null;
    target.timeView = null;
    target.totalMoneryView = null;
    target.jiangjinRateView = null;
    target.originValueView = null;
    target.receivePointView = null;
    target.merchantPhoneView = null;
    target.merchantNameView = null;
    target.llMerchantPhoneView = null;
    target.llMerchantNameView = null;
  }
}
