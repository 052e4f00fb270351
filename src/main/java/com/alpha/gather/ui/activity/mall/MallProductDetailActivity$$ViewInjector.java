/*
 * Binds the product detail screen's views to fields of MallProductDetailActivity and wires its
 * click handlers. inject looks up each view by id through the ButterKnife finder, casts it to the
 * field's type and assigns it, and for clickable views attaches a listener that forwards the tap
 * to a method on the activity. reset sets the seventeen stored view fields back to null. inject
 * must run before the activity touches any of these fields.
 */
package com.alpha.gather.ui.activity.mall;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.github.nukc.stateview.StateView;
import com.zk.banner.Banner;

public class MallProductDetailActivity$$ViewInjector {
  /**
   * source is the object the views are searched in and is handed to the finder unchanged. target
   * is final so the anonymous listeners below can call back into it. findRequiredView fails with
   * the given description in its message when an id is absent, so a layout missing any of these
   * ids stops injection at that view.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.mall.MallProductDetailActivity target, Object source) {
    View view;
    // Each cast must match the widget class the layout declares for that id, or a
    // ClassCastException is thrown here.
    view = finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
    target.titleView = (TextView) view;
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = (NestedScrollView) view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.mBanner = (Banner) view;
    view = finder.findRequiredView(source, R.id.salesNumView, "field 'salesNumView'");
    target.salesNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.productNameView, "field 'productNameView'");
    target.productNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
    target.priceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.vipPriceView, "field 'vipPriceView'");
    target.vipPriceView = (TextView) view;
    view = finder.findRequiredView(source, R.id.guaranteeView, "field 'guaranteeView'");
    target.guaranteeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
    target.introductionView = (TextView) view;
    view = finder.findRequiredView(source, R.id.labelRecyclerView, "field 'labelRecyclerView'");
    target.labelRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.evaluateRecyclerView, "field 'evaluateRecyclerView'");
    target.evaluateRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.shopCartView, "field 'shopCartView'");
    target.shopCartView = (ImageView) view;
    // shareView is both stored in a field and given a click handler, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.shareView, "field 'shareView' and method 'shareViewClick'");
    target.shareView = (ImageView) view;
    // The listener ignores the clicked view and only calls shareViewClick on the activity held in
    // target.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.shareViewClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.mViewPage, "field 'mViewPage'");
    target.mViewPage = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.tv_ban_num, "field 'tvBanNum'");
    target.tvBanNum = (TextView) view;
    // From here on, views are looked up only to attach click handlers and are not kept in fields,
    // so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.backView, "method 'backViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.backViewClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.storeView, "method 'gotoStore'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.gotoStore();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.llShopCartView, "method 'llShopCartViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.llShopCartViewClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.addShopCartView, "method 'addShopCartViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.addShopCartViewClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.payView, "method 'payViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.payViewClick();
        }
      }
    );
    view = finder.findRequiredView(source, R.id.customView, "method 'customViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.customViewClick();
        }
      }
    );
  }

  /**
   * Clears only the field references set by inject; the click listeners attached in inject stay on
   * their views and keep their reference to the activity.
   */
  public static void reset(com.alpha.gather.ui.activity.mall.MallProductDetailActivity target) {
    target.titleView = null;
    target.scrollView = null;
    target.stateView = null;
    target.mBanner = null;
    target.salesNumView = null;
    target.productNameView = null;
    target.priceView = null;
    target.vipPriceView = null;
    target.guaranteeView = null;
    target.introductionView = null;
    target.labelRecyclerView = null;
    target.evaluateRecyclerView = null;
    target.shopCartView = null;
    target.shareView = null;
    target.mWebView = null;
    target.mViewPage = null;
    target.tvBanNum = null;
  }
}
