/*
 * Binds a WebStoreTabFragment's view fields to views looked up by ID in a given source and routes
 * two click events to its methods. inject must run before the fragment touches any of these
 * fields, and reset clears them again.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zk.banner.Banner;

public class WebStoreTabFragment$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these IDs fails here instead of
   * leaving a null field. The quoted text only names the field or method in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final WebStoreTabFragment target, Object source) {
    target.numView = (TextView) finder.findRequiredView(source, R.id.numView, "field 'numView'");
    target.shopCartView = (ImageView) finder.findRequiredView(source, R.id.shopCartView, "field 'shopCartView'");
    View view;
    // The store view is stored as a field and also gets a click listener, so one lookup serves
    // both purposes.
    view = finder.findRequiredView(source, R.id.storeView, "field 'storeView' and method 'storeClick'");
    target.storeView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.storeClick();
        }
      });
    target.searchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.typeRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.typeRecyclerView, "field 'typeRecyclerView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
    target.mBanners = (Banner) finder.findRequiredView(source, R.id.mBanners, "field 'mBanners'");
    target.mAppBarLayout = (AppBarLayout) finder.findRequiredView(source, R.id.mAppBarLayout, "field 'mAppBarLayout'");
    target.marqueeView = (TextBannerView) finder.findRequiredView(source, R.id.marqueeView, "field 'marqueeView'");
    target.linNotice = (LinearLayout) finder.findRequiredView(source, R.id.lin_notice, "field 'linNotice'");
    target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tv_notice_info, "field 'tvInfo'");
    target.reBan = (RelativeLayout) finder.findRequiredView(source, R.id.re_ban, "field 'reBan'");
    // The cart row is looked up only to attach its click handler to llShopCartViewClick. It has no
    // field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.llShopCartView, "method 'llShopCartViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llShopCartViewClick();
        }
      });
  }

  /**
   * Clears every field that inject assigned, so the fragment keeps no references to views from a
   * layout that is gone. Click listeners set in inject stay on the views themselves.
   */
  public static void reset(WebStoreTabFragment target) {
    target.numView = null;
    target.shopCartView = null;
    target.storeView = null;
    target.searchView = null;
    target.typeRecyclerView = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.statusBar = null;
    target.mBanners = null;
    target.mAppBarLayout = null;
    target.marqueeView = null;
    target.linNotice = null;
    target.tvInfo = null;
    target.reBan = null;
  }
}
