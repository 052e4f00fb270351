/*
 * Connects the views of a merchant-details screen to the fields of a `MerchantDetailsActivity` and
 * routes their clicks to its handler methods. `inject` looks up each view in `source` by resource
 * id through the ButterKnife finder, casts it to the field's type, stores it, and sets an
 * `OnClickListener` where a handler is bound. `reset` later clears the same fields. `inject` must
 * run before the activity reads any of these fields, and the field list in `reset` has to stay in
 * step with the fields set in `inject`.
 */
package com.alpha.gather.ui.activity.merchant;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

/**
 * Inject for com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity.
 */
@SuppressWarnings("all")
public class MerchantDetailsActivity$$ViewInjector {
  /**
   * Looks up every bound view by id; `findRequiredView` does not return null for an absent id but
   * raises an error, and the quoted string names the field or method for that error. Each listener
   * is an anonymous class that captures `target`, which is why the parameter is `final`; a click
   * is forwarded to a no-argument method on the activity.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity target, Object source) {
    target.stateView = (com.github.nukc.stateview.StateView) finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.titleView = (TextView) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    // One local is reused for every view that needs both a field and a listener: the listener is
    // set on the uncast `View`, and the cast copy goes into the field.
    View view;
    // The description names both the field and the method, because this one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'backClick'");
    target.backView = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.backClick();
        }
      });
    // The resource id is `banner` but the field is `mBanner`, so the id and the field name need
    // not match; renaming either one means editing this line.
    target.mBanner = (com.zk.banner.Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.nameView = (TextView) finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.hangyeView = (TextView) finder.findRequiredView(source, R.id.hangyeView, "field 'hangyeView'");
    target.addresslabelView = (TextView) finder.findRequiredView(source, R.id.addresslabelView, "field 'addresslabelView'");
    target.integralView = (TextView) finder.findRequiredView(source, R.id.integralView, "field 'integralView'");
    target.ratingBar = (com.iarcuschin.simpleratingbar.SimpleRatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.rateView = (TextView) finder.findRequiredView(source, R.id.rateView, "field 'rateView'");
    target.tradeNumView = (TextView) finder.findRequiredView(source, R.id.tradeNumView, "field 'tradeNumView'");
    target.totalInteView = (TextView) finder.findRequiredView(source, R.id.totalInteView, "field 'totalInteView'");
    target.timeView = (TextView) finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.localView = (TextView) finder.findRequiredView(source, R.id.localView, "field 'localView'");
    target.distanceTextView = (TextView) finder.findRequiredView(source, R.id.distanceTextView, "field 'distanceTextView'");
    target.jianjieView = (TextView) finder.findRequiredView(source, R.id.jianjieView, "field 'jianjieView'");
    target.jianjieViewAll = (TextView) finder.findRequiredView(source, R.id.jianjieViewAll, "field 'jianjieViewAll'");
    target.teseView = (TextView) finder.findRequiredView(source, R.id.teseView, "field 'teseView'");
    view = finder.findRequiredView(source, R.id.locationView, "field 'locationView' and method 'merchantNavClick'");
    target.locationView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.merchantNavClick();
        }
      });
    // `phoneView` is declared as a plain `View` in the activity, so no cast is applied; any widget
    // type with this id will fit.
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView' and method 'call'");
    target.phoneView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.call();
        }
      });
    target.phoneTextView = (TextView) finder.findRequiredView(source, R.id.phoneTextView, "field 'phoneTextView'");
    target.featureLabelsView = (TextView) finder.findRequiredView(source, R.id.featureLabelsView, "field 'featureLabelsView'");
    // `payView` is likewise stored without a cast, unlike most fields here.
    view = finder.findRequiredView(source, R.id.payView, "field 'payView' and method 'payClick'");
    target.payView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.payClick();
        }
      });
    view = finder.findRequiredView(source, R.id.shareView, "field 'shareView' and method 'shareViewClick'");
    target.shareView = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.shareViewClick();
        }
      });
    target.llDishModuleView = (LinearLayout) finder.findRequiredView(source, R.id.llDishModuleView, "field 'llDishModuleView'");
    view = finder.findRequiredView(source, R.id.llDishTimeView, "field 'llDishTimeView' and method 'llDishTimeViewClick'");
    target.llDishTimeView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llDishTimeViewClick();
        }
      });
    target.dishTimeView = (TextView) finder.findRequiredView(source, R.id.dishTimeView, "field 'dishTimeView'");
    target.dishDateRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.dishDateRecyclerView, "field 'dishDateRecyclerView'");
    target.dishContactPhoneView = (TextView) finder.findRequiredView(source, R.id.dishContactPhoneView, "field 'dishContactPhoneView'");
    target.typeTitleView = (TextView) finder.findRequiredView(source, R.id.typeTitleView, "field 'typeTitleView'");
    target.dishPersonNumView = (EditText) finder.findRequiredView(source, R.id.dishPersonNumView, "field 'dishPersonNumView'");
    target.leftRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.leftRecyclerView, "field 'leftRecyclerView'");
    target.rightRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.rightRecyclerView, "field 'rightRecyclerView'");
    // Clicks on the settle bar go to `llSettleViewClick`, while the `settleView` text bound
    // further down goes to `settleViewClick`; the two are separate handlers.
    view = finder.findRequiredView(source, R.id.llSettleView, "field 'llSettleView' and method 'llSettleViewClick'");
    target.llSettleView = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llSettleViewClick();
        }
      });
    target.shopCartMoneyView = (TextView) finder.findRequiredView(source, R.id.shopCartMoneyView, "field 'shopCartMoneyView'");
    target.llDishItemView = (LinearLayout) finder.findRequiredView(source, R.id.llDishItemView, "field 'llDishItemView'");
    target.llMarketItemView = (LinearLayout) finder.findRequiredView(source, R.id.llMarketItemView, "field 'llMarketItemView'");
    target.normalCheckView = (RadioButton) finder.findRequiredView(source, R.id.normalCheckView, "field 'normalCheckView'");
    target.quickCheckView = (RadioButton) finder.findRequiredView(source, R.id.quickCheckView, "field 'quickCheckView'");
    target.merchantPhoneView2 = (TextView) finder.findRequiredView(source, R.id.merchantPhoneView2, "field 'merchantPhoneView2'");
    view = finder.findRequiredView(source, R.id.settleView, "field 'settleView' and method 'settleViewClick'");
    target.settleView = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.settleViewClick();
        }
      });
    // The id `bt_collect` is stored in `btCollect` and routed to `starViewClick`, the same handler
    // that the `starView` binding below also uses, so both views trigger one action.
    view = finder.findRequiredView(source, R.id.bt_collect, "field 'btCollect' and method 'starViewClick'");
    target.btCollect = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.starViewClick();
        }
      });
    // Only a field is bound here, with no click handling; the activity swaps its image when the
    // introduction is expanded or collapsed.
    target.ivNext = (ImageView) finder.findRequiredView(source, R.id.iv_next, "field 'ivNext'");
    view = finder.findRequiredView(source, R.id.bt_jianjie, "field 'btJianjie' and method 'jianJieClick'");
    target.btJianjie = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.jianJieClick();
        }
      });
    // The ids use underscores and mixed case (`mRecycler_service`, `mRecycler_Discount`), while
    // the fields are camel case; the mapping is fixed only by these lines.
    target.mRecyclerService = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecycler_service, "field 'mRecyclerService'");
    target.mRecyclerDiscount = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecycler_Discount, "field 'mRecyclerDiscount'");
    // A method-only binding: the view is looked up just so a listener can be attached, and no
    // field keeps it, so `reset` has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.starView, "method 'starViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.starViewClick();
        }
      });
    // Also method-only; taps are forwarded to `llDishPhoneViewClick`.
    view = finder.findRequiredView(source, R.id.llDishPhoneView, "method 'llDishPhoneViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llDishPhoneViewClick();
        }
      });
    // Method-only as well; the id `llmerchantPhoneView2` differs in case from the
    // `merchantPhoneView2` field bound above, and the two refer to different views.
    view = finder.findRequiredView(source, R.id.llmerchantPhoneView2, "method 'llmerchantPhoneView2Click'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llmerchantPhoneView2Click();
        }
      });
  }

  /**
   * Sets every field that `inject` assigned back to null, in the same order. It does not remove
   * the click listeners, and the views bound only for a method have no field to clear.
   */
  public static void reset(com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity target) {
    target.stateView = null;
    target.titleView = null;
    target.backView = null;
    target.mBanner = null;
    target.nameView = null;
    target.hangyeView = null;
    target.addresslabelView = null;
    target.integralView = null;
    target.ratingBar = null;
    target.rateView = null;
    target.tradeNumView = null;
    target.totalInteView = null;
    target.timeView = null;
    target.localView = null;
    target.distanceTextView = null;
    target.jianjieView = null;
    target.jianjieViewAll = null;
    target.teseView = null;
    target.locationView = null;
    target.phoneView = null;
    target.phoneTextView = null;
    target.featureLabelsView = null;
    target.payView = null;
    target.shareView = null;
    target.llDishModuleView = null;
    target.llDishTimeView = null;
    target.dishTimeView = null;
    target.dishDateRecyclerView = null;
    target.dishContactPhoneView = null;
    target.typeTitleView = null;
    target.dishPersonNumView = null;
    target.leftRecyclerView = null;
    target.rightRecyclerView = null;
    target.llSettleView = null;
    target.shopCartMoneyView = null;
    target.llDishItemView = null;
    target.llMarketItemView = null;
    target.normalCheckView = null;
    target.quickCheckView = null;
    target.merchantPhoneView2 = null;
    target.settleView = null;
    target.btCollect = null;
    target.ivNext = null;
    target.btJianjie = null;
    target.mRecyclerService = null;
    target.mRecyclerDiscount = null;
  }
}
