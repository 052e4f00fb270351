/*
 * Binds the order confirmation layout's address block, price texts, confirm control and goods list
 * onto OrderConfirmActivity fields, after the base toolbar binding. reset clears the same fields
 * after the base reset. Every lookup is required, so a layout lacking any of these ids fails
 * during inject.
 */
package com.alpha.gather.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OrderConfirmActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrderConfirmActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // This view is both stored and clickable; each tap opens the address picker through
    // receiveAddressClick.
    view = finder.findRequiredView(source, R.id.myReceiveAddressView, "field 'myReceiveAddressView' and method 'receiveAddressClick'");
    target.myReceiveAddressView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.receiveAddressClick();
        }
      });
    // Kept as a plain View because the activity only toggles its visibility against the address
    // block.
    view = finder.findRequiredView(source, R.id.selectAddressView, "field 'selectAddressView'");
    target.selectAddressView = view;
    view = finder.findRequiredView(source, R.id.addressContentView, "field 'addressContentView'");
    target.addressContentView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
    target.userNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    target.addressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.addressLabelView, "field 'addressLabelView'");
    target.addressLabelView = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.totalMoneryView = (TextView) view;
    view = finder.findRequiredView(source, R.id.freightView, "field 'freightView'");
    target.freightView = (TextView) view;
    // No listener is set here; the activity attaches its own throttled click stream to
    // confirmOrderView.
    view = finder.findRequiredView(source, R.id.confirmOrderView, "field 'confirmOrderView'");
    target.confirmOrderView = (TextView) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * Clears all eleven fields; the listener on myReceiveAddressView is not removed.
   */
  public static void reset(OrderConfirmActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.myReceiveAddressView = null;
    target.selectAddressView = null;
    target.addressContentView = null;
    target.userNameView = null;
    target.phoneView = null;
    target.addressView = null;
    target.addressLabelView = null;
    target.totalMoneryView = null;
    target.freightView = null;
    target.confirmOrderView = null;
    target.recyclerView = null;
  }
}
