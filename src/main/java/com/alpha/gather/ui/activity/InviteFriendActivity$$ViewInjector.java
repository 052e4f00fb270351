/*
 * After the base toolbar views are bound, inject binds the invite screen's QR code image and
 * member number label by id; a missing id fails at inject. reset clears both fields after the base
 * reset.
 */
package com.alpha.gather.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class InviteFriendActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.InviteFriendActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.qrCodeView = ((ImageView) finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'"));
    target.phoneView = ((TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'"));
  }

  public static void reset(com.alpha.gather.ui.activity.InviteFriendActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.qrCodeView = null;
    target.phoneView = null;
  }
}
