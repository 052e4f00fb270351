/*
 * Binds the six TextView fields of IntegralDistrictGenerationFragment to views found by id in
 * source, and clears them again. inject must run after the layout exists and before the fragment
 * writes to these fields. reset sets each field back to null, so any later setText on one of them
 * would fail.
 */
package com.alpha.gather.ui.fragment.integral;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralDistrictGenerationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralDistrictGenerationFragment target, Object source) {
    // Each lookup fails with the quoted field description if the id is absent, so every id here
    // must exist in the inflated layout.
    target.valueView = (TextView) finder.findRequiredView(source, R.id.valueView, "field 'valueView'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.totalMoneryView = (TextView) finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.jiangjinRateView = (TextView) finder.findRequiredView(source, R.id.jiangjinRateView, "field 'jiangjinRateView'");
    target.originValueView = (TextView) finder.findRequiredView(source, R.id.originValueView, "field 'originValueView'");
    target.receivePointView = (TextView) finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
  }

  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralDistrictGenerationFragment target) {
    target.valueView = null;
    target.timeView = null;
    target.totalMoneryView = null;
    target.jiangjinRateView = null;
    target.originValueView = null;
    target.receivePointView = null;
  }
}
