/*
 * ButterKnife-generated binding for PaySuccessActivity: after the parent binding it routes clicks
 * on backView to back(). reset only delegates to the parent because this class binds no fields.
 */
package com.alpha.gather.ui.activity.circle;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PaySuccessActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaySuccessActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.backView, "method 'back'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.back();
        }
      });
  }

  public static void reset(PaySuccessActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

  }
}
