/*
 * Binds ServiceProviderActivity's two text views and two click targets through ButterKnife, after
 * BaseToolBarActivity$$ViewInjector has run. lllocalView and commitView only get listeners that
 * call lllocalViewClick and commitViewClick, so reset clears just introView and cityView; every id
 * is required, so a layout missing one stops inject.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ServiceProviderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.person.ServiceProviderActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.introView, "field 'introView'");
    target.introView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.cityView, "field 'cityView'");
    target.cityView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.lllocalView, "method 'lllocalViewClick'");
    // The listener ignores the clicked view and calls the target's no-argument handler.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.lllocalViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.commitViewClick();
        }
      });
  }

  public static void reset(com.alpha.gather.ui.activity.person.ServiceProviderActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.introView = null;
    target.cityView = null;
  }
}
