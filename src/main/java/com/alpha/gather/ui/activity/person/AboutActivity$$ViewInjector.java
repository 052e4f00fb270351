/*
 * Binds the about screen's views to an AboutActivity. The shared toolbar bindings go first. Then
 * the version TextView is stored in a field, and two rows get click listeners that call back into
 * the activity.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class AboutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AboutActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.versionView = (TextView) finder.findRequiredView(source, R.id.versionView, "field 'versionView'");
    View view;
    // The row views are not kept in fields; only their listeners hold a reference to the target.
    view = finder.findRequiredView(source, R.id.llOfficialView, "method 'llOfficialViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.llOfficialViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llLicenceView, "method 'llLicenceViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.llLicenceViewClick();
        }
      });
  }

  /**
   * Clears the base bindings and versionView; the two click listeners stay attached to their
   * views.
   */
  public static void reset(AboutActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.versionView = null;
  }
}
