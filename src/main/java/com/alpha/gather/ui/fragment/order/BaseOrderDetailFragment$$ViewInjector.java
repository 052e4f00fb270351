/*
 * Binds the order detail views into a BaseOrderDetailFragment and clears them again. ButterKnife's
 * Finder looks up each id in the given source. inject must run after the layout is inflated and
 * before any code reads the fields, and reset undoes it field by field. The injectors for
 * CancelledFragment and FinishFragment call both methods first and then bind one extra field of
 * their own.
 */
package com.alpha.gather.ui.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class BaseOrderDetailFragment$$ViewInjector {
  /**
   * Each lookup is required: findRequiredView throws an exception naming the field from its last
   * argument when the id is absent. Every layout used by a subclass must therefore contain all
   * fourteen ids.
   */
  public static void inject(ButterKnife.Finder finder, final BaseOrderDetailFragment target, Object source) {
    target.orderNumView = (TextView) finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
    target.orderStatusView = (TextView) finder.findRequiredView(source, R.id.orderStatusView, "field 'orderStatusView'");
    target.receiverView = (TextView) finder.findRequiredView(source, R.id.receiverView, "field 'receiverView'");
    target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.receiveAddressView = (TextView) finder.findRequiredView(source, R.id.receiveAddressView, "field 'receiveAddressView'");
    target.storePicView = (ImageView) finder.findRequiredView(source, R.id.storePicView, "field 'storePicView'");
    target.merchantNameView = (TextView) finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.productImage = (ImageView) finder.findRequiredView(source, R.id.productImage, "field 'productImage'");
    target.productNameView = (TextView) finder.findRequiredView(source, R.id.productNameView, "field 'productNameView'");
    target.unitView = (TextView) finder.findRequiredView(source, R.id.unitView, "field 'unitView'");
    target.productNumView = (TextView) finder.findRequiredView(source, R.id.productNumView, "field 'productNumView'");
    target.priceView = (TextView) finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
    target.receivePointView = (TextView) finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Setting every reference to null lets the detached view hierarchy be released while the
   * fragment object itself lives on.
   */
  public static void reset(BaseOrderDetailFragment target) {
    target.orderNumView = null;
    target.orderStatusView = null;
    target.receiverView = null;
    target.phoneView = null;
    target.receiveAddressView = null;
    target.storePicView = null;
    target.merchantNameView = null;
    target.productImage = null;
    target.productNameView = null;
    target.unitView = null;
    target.productNumView = null;
    target.priceView = null;
    target.receivePointView = null;
    target.recyclerView = null;
  }
}
