/*
 * Looks up RegisterShareActivity's two ClearEditText fields and two TextView buttons by id after
 * the base toolbar views. Clicks on both buttons go to the single onNextClick method with the
 * clicked view, which tells them apart by id. reset nulls all four fields after the base reset.
 */
package com.alpha.gather.ui.activity.login;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class RegisterShareActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.login.RegisterShareActivity target, Object source) {
    View view;
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // view field
    target.etMobile = (com.alpha.gather.ui.view.ClearEditText) finder.findRequiredView(source, R.id.et_mobile, "field 'etMobile'");
    target.etCode = (com.alpha.gather.ui.view.ClearEditText) finder.findRequiredView(source, R.id.et_code, "field 'etCode'");

    // view field
    view = finder.findRequiredView(source, R.id.bg_code, "field 'btCode' and method 'onNextClick'");
    target.btCode = (android.widget.TextView) view;
    view.setOnClickListener(new  android.view.View.OnClickListener() {
      public void onClick(android.view.View p0) {
        // The clicked view p0 is passed on so onNextClick can switch on its id.
        target.onNextClick(p0);
      }
    });

    // view field
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextClick'");
    target.btNext = (android.widget.TextView) view;
    view.setOnClickListener(new  android.view.View.OnClickListener() {
      public void onClick(android.view.View p0) {
        target.onNextClick(p0);
      }
    });
  }

  public static void reset(com.alpha.gather.ui.activity.login.RegisterShareActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.etMobile = null;
    target.etCode = null;
    target.btCode = null;
    target.btNext = null;
  }
}
