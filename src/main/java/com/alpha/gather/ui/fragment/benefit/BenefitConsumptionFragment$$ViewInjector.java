/*
 * Binds and clears BenefitConsumptionFragment's nameView: inject requires R.id.nameView under
 * source through ButterKnife's Finder, and reset sets the field to null when BaseFragment resets
 * the fragment in onDestroy.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class BenefitConsumptionFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.benefit.BenefitConsumptionFragment target, Object source) {
    target.nameView = (TextView) finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
  }

  public static void reset(com.alpha.gather.ui.fragment.benefit.BenefitConsumptionFragment target) {
    target.nameView = null;
  }
}
