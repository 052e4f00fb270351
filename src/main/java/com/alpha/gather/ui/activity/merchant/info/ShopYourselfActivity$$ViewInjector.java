/*
 * Binds the pickup-order screen's views into ShopYourselfActivity fields, wires its click
 * handlers, and later clears those fields again. inject first runs the toolbar base class's
 * binding. It then looks up each view by id through the finder, casts it to the field's type and
 * stores it. The three clickable views all forward to the single target.onClick, which tells them
 * apart by view id. reset undoes the base binding and nulls every field that inject set.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class ShopYourselfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.merchant.info.ShopYourselfActivity target, Object source) {
    // The base class's views are bound before this screen's own, so the toolbar fields are ready
    // when the subclass fields are filled.
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the inflated
    // layout, so every id here must exist in the layout the activity returns.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_tihuoren, "field 'etTihuoren'");
    target.etTihuoren = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_tihuo_mobile, "field 'etTihuoMobile'");
    target.etTihuoMobile = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    target.tvShop = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bao_fei, "field 'tvBaoFei'");
    target.tvBaoFei = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_jiesuan, "field 'btJiesuan' and method 'onClick'");
    target.btJiesuan = (TextView) view;
    // The anonymous listener captures the final target, so the click reaches the activity, which
    // chooses its branch from the clicked view's id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_shop, "field 'btShop' and method 'onClick'");
    target.btShop = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
    // The time button gets only a listener and no field, so reset has nothing to null for it.
    view = finder.findRequiredView(source, R.id.bt_time, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.onClick(v);
        }
      });
  }
  /**
   * Nulls exactly the eleven fields inject assigned; the click listeners set on the views are left
   * in place.
   */
  public static void reset(com.alpha.gather.ui.activity.merchant.info.ShopYourselfActivity target) {
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvTime = null;
    target.etTihuoren = null;
    target.etTihuoMobile = null;
    target.tvShop = null;
    target.tvMoney = null;
    target.tvBaoFei = null;
    target.etInfo = null;
    target.tvNum = null;
    target.tvPayMoney = null;
    target.btJiesuan = null;
    target.btShop = null;
  }
}
