/*
 * Wires the sign-up button of the agent-application screen to the activity. The toolbar is bound
 * first through the base binder. The button itself is not kept in a field, so reset only delegates
 * to the base binder.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class DistrictCountyAgentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DistrictCountyAgentActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The description string only appears in the error message when the id is missing from the
    // layout.
    view = finder.findRequiredView(source, R.id.signupView, "method 'signupView'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // Each tap calls signupView on the activity. The clicked view is not passed along.
          target.signupView();
        }
      });
  }

  public static void reset(DistrictCountyAgentActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

  }
}
