/*
 * Binds the scan button image to scanPayView and routes its clicks to scanPay. Unlike the other
 * injectors here, it calls no base class injector, and reset clears only that one field.
 */
package com.alpha.gather.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class MainActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.MainActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scanPayView, "field 'scanPayView' and method 'scanPay'");
    target.scanPayView = ((ImageView) view);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        target.scanPay();
      }
    });
  }

  public static void reset(com.alpha.gather.ui.activity.MainActivity target) {
    target.scanPayView = null;
  }
}
