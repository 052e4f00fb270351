/*
 * Binds PaymentCompleteActivity's toolbar and text views to views found by layout id, and wires
 * the complete button to complateClick. inject runs the base class binding first, then looks up
 * each view in source and casts it to the field's type. reset calls the base reset and then nulls
 * the same fields in the same order. Each lookup's string names the field or method, and it
 * appears in the error raised when the id is absent from the layout.
 */
package com.alpha.gather.ui.activity.pay;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PaymentCompleteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PaymentCompleteActivity target, Object source) {
    // Base bindings go first, so the toolbar-level fields are set before this class's own fields.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails at once when the id is missing; a layout without any of these ids
    // cannot open this screen.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payTotalView, "field 'payTotalView'");
    target.payTotalView = (TextView) view;
    view = finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
    target.receivePointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payPointView, "field 'payPointView'");
    target.payPointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payAwardView, "field 'payAwardView'");
    target.payAwardView = (TextView) view;
    view = finder.findRequiredView(source, R.id.wechatPayView, "field 'wechatPayView'");
    target.wechatPayView = (TextView) view;
    view = finder.findRequiredView(source, R.id.surplusPointView, "field 'surplusPointView'");
    target.surplusPointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.surplusAwardView, "field 'surplusAwardView'");
    target.surplusAwardView = (TextView) view;
    view = finder.findRequiredView(source, R.id.tipView, "field 'tipView'");
    target.tipView = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalRedPackView, "field 'totalRedPackView'");
    target.totalRedPackView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payTypeView, "field 'payTypeView'");
    target.payTypeView = (TextView) view;
    // The completeView is not stored in a field. Only its click listener is kept, and that
    // listener forwards every tap to complateClick.
    view = finder.findRequiredView(source, R.id.completeView, "method 'complateClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.complateClick();
        }
      });
  }

  /**
   * Only the stored fields are cleared. The listener set on completeView stays on that view.
   */
  public static void reset(PaymentCompleteActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.toolbar = null;
    target.merchantNameView = null;
    target.payTotalView = null;
    target.receivePointView = null;
    target.payPointView = null;
    target.payAwardView = null;
    target.wechatPayView = null;
    target.surplusPointView = null;
    target.surplusAwardView = null;
    target.tipView = null;
    target.totalRedPackView = null;
    target.payTypeView = null;
  }
}
