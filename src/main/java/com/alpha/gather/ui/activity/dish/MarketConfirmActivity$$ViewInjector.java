/*
 * Binds MarketConfirmActivity's views and click handlers from a source view hierarchy, and clears
 * those view references again on reset. inject first lets the BaseToolBarActivity injector bind
 * the shared toolbar views. It then looks up each id with findRequiredView, which fails with the
 * given description if the id is absent, and casts the view to the field's type. Three views also
 * get click listeners that call receiveAddressClick, confirmOrderViewClick and call on the
 * activity. reset is the counterpart of inject and nulls the same fields, base ones included.
 */
package com.alpha.gather.ui.activity.dish;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class MarketConfirmActivity$$ViewInjector {
  /**
   * target is final because the anonymous click listeners below capture it and call back into the
   * activity when a view is tapped.
   */
  public static void inject(ButterKnife.Finder finder, final MarketConfirmActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // myReceiveAddressView is kept as a plain View, so it needs no cast; tapping it opens the
    // address picker through receiveAddressClick.
    view = finder.findRequiredView(source, R.id.myReceiveAddressView, "field 'myReceiveAddressView' and method 'receiveAddressClick'");
    target.myReceiveAddressView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.receiveAddressClick();
        }
      });
    view = finder.findRequiredView(source, R.id.selectAddressView, "field 'selectAddressView'");
    target.selectAddressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addressContentView, "field 'addressContentView'");
    target.addressContentView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
    target.userNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.totalMoneryView = (TextView) view;
    view = finder.findRequiredView(source, R.id.quickMoneyView, "field 'quickMoneyView'");
    target.quickMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.confirmOrderView, "field 'confirmOrderView' and method 'confirmOrderViewClick'");
    target.confirmOrderView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.confirmOrderViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.contactPhoneView, "field 'contactPhoneView'");
    target.contactPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // llContactPhoneView is looked up only to attach the call listener; no field holds it, so
    // reset has nothing to null for it.
    view = finder.findRequiredView(source, R.id.llContactPhoneView, "method 'call'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.call();
        }
      });
  }

  /**
   * Nulls every field that inject set, so the activity holds no views after teardown; the click
   * listeners attached in inject are not removed here.
   */
  public static void reset(MarketConfirmActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.myReceiveAddressView = null;
    target.selectAddressView = null;
    target.addressContentView = null;
    target.userNameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.totalMoneryView = null;
    target.quickMoneyView = null;
    target.stateView = null;
    target.confirmOrderView = null;
    target.merchantNameView = null;
    target.contactPhoneView = null;
    target.recyclerView = null;
  }
}
