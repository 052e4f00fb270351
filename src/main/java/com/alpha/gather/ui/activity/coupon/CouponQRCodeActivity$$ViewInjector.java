/*
 * Binds the QR image and the save button of CouponQRCodeActivity, and routes taps on the button to
 * submmitViewClick. reset nulls both fields after the base toolbar views are cleared.
 */
package com.alpha.gather.ui.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CouponQRCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.coupon.CouponQRCodeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
    target.qrCodeView = (ImageView) view;
    // One lookup serves both the field and the click method, so its description names both.
    view = finder.findRequiredView(source, R.id.submmitView, "field 'submmitView' and method 'submmitViewClick'");
    target.submmitView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.submmitViewClick();
        }
      });
  }

  public static void reset(com.alpha.gather.ui.activity.coupon.CouponQRCodeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.qrCodeView = null;
    target.submmitView = null;
  }
}
