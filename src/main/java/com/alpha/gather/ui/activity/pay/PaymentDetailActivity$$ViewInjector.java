/*
 * Binds the views of the payment screen layout to the fields of PaymentDetailActivity, and clears
 * them again when they are no longer needed. inject first lets BaseToolBarActivity$$ViewInjector
 * bind the inherited toolbar views. It then looks up each layout id in source through the
 * ButterKnife Finder, casts the result to the field's widget type and stores it on target. Only
 * llSelectCoupView also gets a click handler. reset works in the same order: the base fields
 * first, then each field that inject set is put back to null.
 */
package com.alpha.gather.ui.activity.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PaymentDetailActivity$$ViewInjector {
  /**
   * Must run once the source view tree holds these ids. findRequiredView fails for an id it cannot
   * find, and the last argument names the field, plus the method for the coupon row, so that
   * failure can say what was missing. Each cast throws ClassCastException if the layout uses a
   * different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final PaymentDetailActivity target, Object source) {
    // The base injector runs first, so the toolbar fields of the parent class are bound before the
    // fields of this screen.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // view is reused for every lookup. Each result is cast and stored at once, before the next
    // lookup replaces it.
    view = finder.findRequiredView(source, R.id.llRootView, "field 'llRootView'");
    target.llRootView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.payView, "field 'payView'");
    target.payView = view;
    view = finder.findRequiredView(source, R.id.consutEditView, "field 'consutEditView'");
    target.consutEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.wechatPayTextView, "field 'wechatPayTextView'");
    target.wechatPayTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPicView, "field 'merchantPicView'");
    target.merchantPicView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.integralToggleView, "field 'integralToggleView'");
    target.integralToggleView = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.deductionToggleView, "field 'deductionToggleView'");
    target.deductionToggleView = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.deductionIntegralView, "field 'deductionIntegralView'");
    target.deductionIntegralView = (TextView) view;
    view = finder.findRequiredView(source, R.id.availableIntegralView, "field 'availableIntegralView'");
    target.availableIntegralView = (TextView) view;
    view = finder.findRequiredView(source, R.id.deductionProfitView, "field 'deductionProfitView'");
    target.deductionProfitView = (TextView) view;
    view = finder.findRequiredView(source, R.id.availableProfitView, "field 'availableProfitView'");
    target.availableProfitView = (TextView) view;
    view = finder.findRequiredView(source, R.id.llPledgeView, "field 'llPledgeView'");
    target.llPledgeView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.depositEditView, "field 'depositEditView'");
    target.depositEditView = (EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.couponNumView, "field 'couponNumView'");
    target.couponNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.llSelectCoupView, "field 'llSelectCoupView' and method 'llSelectCoupViewClick'");
    target.llSelectCoupView = (LinearLayout) view;
    // The anonymous listener captures target, which is why the parameter is declared final. Every
    // click on the coupon row calls llSelectCoupViewClick, and that method decides whether the
    // coupon picker really opens.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.llSelectCoupViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.dedView, "field 'dedView'");
    target.dedView = (TextView) view;
    view = finder.findRequiredView(source, R.id.llVirtualView, "field 'llVirtualView'");
    target.llVirtualView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.virtualMView, "field 'virtualMView'");
    target.virtualMView = (ToggleButton) view;
    view = finder.findRequiredView(source, R.id.deductionVmMoneyView, "field 'deductionVmMoneyView'");
    target.deductionVmMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.availableVmMoneyView, "field 'availableVmMoneyView'");
    target.availableVmMoneyView = (TextView) view;
  }

  /**
   * Nulls every reference that inject stored, so the activity no longer holds the views after
   * unbinding. The click listener set on llSelectCoupView stays on that view object.
   */
  public static void reset(PaymentDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.llRootView = null;
    target.payView = null;
    target.consutEditView = null;
    target.wechatPayTextView = null;
    target.merchantNameView = null;
    target.merchantPicView = null;
    target.integralToggleView = null;
    target.deductionToggleView = null;
    target.deductionIntegralView = null;
    target.availableIntegralView = null;
    target.deductionProfitView = null;
    target.availableProfitView = null;
    target.llPledgeView = null;
    target.depositEditView = null;
    target.recyclerView = null;
    target.couponNumView = null;
    target.llSelectCoupView = null;
    target.dedView = null;
    target.llVirtualView = null;
    target.virtualMView = null;
    target.deductionVmMoneyView = null;
    target.availableVmMoneyView = null;
  }
}
