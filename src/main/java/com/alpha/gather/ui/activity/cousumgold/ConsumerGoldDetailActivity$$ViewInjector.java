/*
 * Binds the consumer gold detail screen's views and click handlers from a layout source onto a
 * ConsumerGoldDetailActivity through ButterKnife's Finder, and clears those references again.
 * inject runs the base toolbar binding first, so the base fields are set before these. reset keeps
 * the same order. Every lookup goes through findRequiredView, which carries a quoted field or
 * method description for reporting a missing view id.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ConsumerGoldDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ConsumerGoldDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.shareView = (ImageView) finder.findRequiredView(source, R.id.shareView, "field 'shareView'");
    target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.appBarLayout = (AppBarLayout) finder.findRequiredView(source, R.id.layout_appbar, "field 'appBarLayout'");
    target.searchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.imageView = (ImageView) finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.tipView = (TextView) finder.findRequiredView(source, R.id.tipView, "field 'tipView'");
    // The recharge and QR code buttons are not stored as fields. They are looked up only to attach
    // listeners that ignore the clicked View and forward to the activity's handler methods.
    finder.findRequiredView(source, R.id.rechargeView, "method 'rechargeViewClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.rechargeViewClick();
        }
      });
    finder.findRequiredView(source, R.id.qrCodeView, "method 'qrCodeViewClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.qrCodeViewClick();
        }
      });
  }

  /**
   * Only the stored fields are nulled here. The click listeners attached in inject stay on their
   * views.
   */
  public static void reset(ConsumerGoldDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.shareView = null;
    target.swipeLayout = null;
    target.appBarLayout = null;
    target.searchView = null;
    target.recyclerView = null;
    target.imageView = null;
    target.tipView = null;
  }
}
