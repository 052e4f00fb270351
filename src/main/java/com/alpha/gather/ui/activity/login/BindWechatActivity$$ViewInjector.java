/*
 * Binds BindWechatActivity's single bindView TextView by id after the base toolbar views are
 * bound, and clears it again in reset; a missing id fails with the quoted field description.
 */
package com.alpha.gather.ui.activity.login;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BindWechatActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.login.BindWechatActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // view field
    target.bindView = (android.widget.TextView) finder.findRequiredView(source, R.id.bindView, "field 'bindView'");
  }

  public static void reset(com.alpha.gather.ui.activity.login.BindWechatActivity target) {
    // The base fields are cleared first, in the same order as inject, before this class's own
    // field.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.bindView = null;
  }
}
