/*
 * Looks up each LoginActivity view field by id after the base toolbar views, and wires two click
 * handlers: llVerifCodeView calls clickerifCodeView and btXieYi calls xieyiClick. The other
 * tappable views get no listener here; LoginActivity attaches those itself with RxView. reset
 * clears the same fields after the base reset.
 */
package com.alpha.gather.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class LoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.login.LoginActivity target, Object source) {
    // One holder is reused for each view that needs both a field and a listener.
    View view;
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // view field
    target.backView = (android.view.View) finder.findRequiredView(source, R.id.backView, "field 'backView'");
    target.phoneView = (android.widget.EditText) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.inputVeriCodeView = (android.widget.EditText) finder.findRequiredView(source, R.id.inputVeriCodeView, "field 'inputVeriCodeView'");

    // view field
    view = finder.findRequiredView(source, R.id.llVerifCodeView, "field 'llVerifCodeView' and method 'clickerifCodeView'");
    target.llVerifCodeView = (android.widget.LinearLayout) view;
    // The listener calls back into target, which is final so the anonymous class can capture it.
    view.setOnClickListener(new  android.view.View.OnClickListener() {
      public void onClick(android.view.View p0) {
        target.clickerifCodeView();
      }
    });
    target.getVeriCodeView = (android.widget.TextView) finder.findRequiredView(source, R.id.getVeriCodeView, "field 'getVeriCodeView'");
    target.wechatLoginView = (android.view.View) finder.findRequiredView(source, R.id.wechatLoginView, "field 'wechatLoginView'");
    target.alipayLoginView = (android.view.View) finder.findRequiredView(source, R.id.alipayLoginView, "field 'alipayLoginView'");

    // view field
    view = finder.findRequiredView(source, R.id.bt_xieyi, "field 'btXieYi' and method 'xieyiClick'");
    target.btXieYi = (android.view.View) view;
    view.setOnClickListener(new  android.view.View.OnClickListener() {
      public void onClick(android.view.View p0) {
        target.xieyiClick();
      }
    });
    target.loginView = (android.widget.TextView) finder.findRequiredView(source, R.id.loginView, "field 'loginView'");
  }

  /**
   * Fields are nulled after the base reset so the activity drops its view references; any later
   * use throws NullPointerException.
   */
  public static void reset(com.alpha.gather.ui.activity.login.LoginActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.backView = null;
    target.phoneView = null;
    target.inputVeriCodeView = null;
    target.llVerifCodeView = null;
    target.getVeriCodeView = null;
    target.wechatLoginView = null;
    target.alipayLoginView = null;
    target.btXieYi = null;
    target.loginView = null;
  }
}
