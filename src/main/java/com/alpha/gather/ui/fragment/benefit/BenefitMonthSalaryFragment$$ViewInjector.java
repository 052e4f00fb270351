/*
 * Binds and clears BenefitMonthSalaryFragment's nameView and transIntegralView: inject requires
 * both ids under source through ButterKnife's Finder, and reset sets both fields to null when
 * BaseFragment resets the fragment in onDestroy.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class BenefitMonthSalaryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.benefit.BenefitMonthSalaryFragment target, Object source) {
    target.nameView = (TextView) finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.transIntegralView = (TextView) finder.findRequiredView(source, R.id.transIntegralView, "field 'transIntegralView'");
  }

  public static void reset(com.alpha.gather.ui.fragment.benefit.BenefitMonthSalaryFragment target) {
    target.nameView = null;
    target.transIntegralView = null;
  }
}
