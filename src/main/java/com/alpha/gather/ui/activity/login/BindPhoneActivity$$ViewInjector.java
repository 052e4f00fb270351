/*
 * Binds BindPhoneActivity's phone input, code input, code-request row and row label to the
 * activity's fields, after the toolbar base class binds its own views. Clicks on the code-request
 * row go to clickerifCodeView, and clicks on the bind button go to bindPhoneClick. reset clears
 * the four stored fields, base class first.
 */
package com.alpha.gather.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BindPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindPhoneActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (EditText) view;
    view = finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");
    target.inputVeriCodeView = (EditText) view;
    // This row is both stored and given a listener, so the activity can disable it during the
    // countdown and enable it again afterwards.
    view = finder.findRequiredView(source, R.id.llVerifCodeView, "field 'llVerifCodeView' and method 'clickerifCodeView'");
    target.llVerifCodeView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.clickerifCodeView();
        }
      });
    view = finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView'");
    target.getVeriCodeView = (TextView) view;
    // The bind button is not kept in a field; only its click is forwarded to bindPhoneClick.
    view = finder.findRequiredView(source, R.id.bindView, "method 'bindPhoneClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.bindPhoneClick();
        }
      });
  }

  /**
   * Only the four stored views are cleared; the listeners set in inject stay on their views.
   */
  public static void reset(BindPhoneActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.phoneView = null;
    target.inputVeriCodeView = null;
    target.llVerifCodeView = null;
    target.getVeriCodeView = null;
  }
}
