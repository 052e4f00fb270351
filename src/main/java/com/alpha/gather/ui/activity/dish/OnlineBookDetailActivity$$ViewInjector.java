/*
 * Binds the views of OnlineBookDetailActivity's layout to its fields, wires the phone row's click,
 * and clears those fields again. inject first lets the BaseToolBarActivity binder attach its own
 * views. It then looks up each view by id in source through the ButterKnife finder, casts it and
 * stores it on the target. reset follows the same order, base class first, and sets each field
 * back to null. Every lookup here is required, so inject can only succeed once the layout holding
 * all these ids is in place.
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

public class OnlineBookDetailActivity$$ViewInjector {
  /**
   * Each description string names the field or method that the view feeds; the finder uses it in
   * its error when an id is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final OnlineBookDetailActivity target, Object source) {
    // Base bindings run first, so the inherited toolbar views are set before the detail views.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.orderidView, "field 'orderidView'");
    target.orderidView = (TextView) view;
    view = finder.findRequiredView(source, R.id.statusView, "field 'statusView'");
    target.statusView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhoneNumView, "field 'merchantPhoneNumView'");
    target.merchantPhoneNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.dishRecyclerView, "field 'dishRecyclerView'");
    target.dishRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.keyRecyclerView, "field 'keyRecyclerView'");
    target.keyRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.llMarketTView, "field 'llMarketTView'");
    target.llMarketTView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.deliveryAddressView, "field 'deliveryAddressView'");
    target.deliveryAddressView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliveryDisplayView, "field 'deliveryDisplayView'");
    target.deliveryDisplayView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliveryPhoneView, "field 'deliveryPhoneView'");
    target.deliveryPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliverTypeView, "field 'deliverTypeView'");
    target.deliverTypeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deliveryTimeView, "field 'deliveryTimeView'");
    target.deliveryTimeView = (TextView) view;
    // The phone row is looked up only for its listener and is not kept in a field. A tap forwards
    // to llPhoneViewClick on target, which the listener reaches through the final parameter.
    view = finder.findRequiredView(source, R.id.llPhoneView, "method 'llPhoneViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(
          android.view.View p0
        ) {
          target.llPhoneViewClick();
        }
      });
  }

  /**
   * Clears exactly the fields inject set. The phone row's listener stays on its view, because no
   * field refers to that view.
   */
  public static void reset(OnlineBookDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.stateView = null;
    target.orderidView = null;
    target.statusView = null;
    target.merchantNameView = null;
    target.merchantPhoneNumView = null;
    target.dishRecyclerView = null;
    target.keyRecyclerView = null;
    target.llMarketTView = null;
    target.deliveryAddressView = null;
    target.deliveryDisplayView = null;
    target.deliveryPhoneView = null;
    target.deliverTypeView = null;
    target.deliveryTimeView = null;
  }
}
