/*
 * Binds the four TextView fields of IntegralMonthSalaryFragment to views found by id in source,
 * and reset clears all four to null. Each lookup fails with its quoted description if the id is
 * missing, so the month-salary layout must hold all four ids. showMonthSalary may write to these
 * fields only between inject and reset.
 */
package com.alpha.gather.ui.fragment.integral;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class IntegralMonthSalaryFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.integral.IntegralMonthSalaryFragment target, Object source) {
    target.valueView = (TextView) finder.findRequiredView(source, R.id.valueView, "field 'valueView'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.totalMoneryView = (TextView) finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.receivePointView = (TextView) finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
  }

  public static void reset(com.alpha.gather.ui.fragment.integral.IntegralMonthSalaryFragment target) {
    target.valueView = null;
    target.timeView = null;
    target.totalMoneryView = null;
    target.receivePointView = null;
  }
}
