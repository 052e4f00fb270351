/*
 * Connects the delivery checkout activity to its layout. inject looks up each view by resource id
 * through the Butter Knife finder and stores it in the matching field on the target. Five tappable
 * views (bt_add, bt_choice, bt_time, bt_shop, bt_jiesuan) also get a listener that forwards to the
 * activity's single onClick. reset nulls the same fields. Both methods call the base toolbar
 * injector first, so the inherited toolbar fields are handled together with this screen's own.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ShopDeliveryfActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.merchant.info.ShopDeliveryfActivity target, Object source) {
    // Binding inherited views first keeps the base activity's fields ready before any of this
    // class's fields are touched.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // Reused for each view that needs both a field and a listener, since such a view is looked up
    // once and used twice.
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onClick'");
    target.btAdd = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Every listener calls the same handler, which tells the buttons apart by view id, so
          // the ids here must match its switch cases.
          target.onClick(p0);
        }
      });
    target.tvTell = (TextView) finder.findRequiredView(source, R.id.tv_tell, "field 'tvTell'");
    target.tvFrom = (TextView) finder.findRequiredView(source, R.id.tv_from, "field 'tvFrom'");
    view = finder.findRequiredView(source, R.id.bt_choice, "field 'btChoice' and method 'onClick'");
    target.btChoice = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvAddress = (TextView) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.bt_time, "field 'btTime' and method 'onClick'");
    // The cast must match the widget type declared in the layout; bt_time and bt_shop are
    // LinearLayouts, not TextViews.
    target.btTime = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvShop = (TextView) finder.findRequiredView(source, R.id.tv_shop, "field 'tvShop'");
    view = finder.findRequiredView(source, R.id.bt_shop, "field 'btShop' and method 'onClick'");
    target.btShop = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvPeisong = (TextView) finder.findRequiredView(source, R.id.tv_peisong, "field 'tvPeisong'");
    target.tvBaoFei = (TextView) finder.findRequiredView(source, R.id.tv_bao_fei, "field 'tvBaoFei'");
    target.etInfo = (EditText) finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvPayMoney = (TextView) finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.bt_jiesuan, "field 'btJiesuan' and method 'onClick'");
    target.btJiesuan = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvNoPei = (TextView) finder.findRequiredView(source, R.id.tv_no_pei, "field 'tvNoPei'");
    target.linHaveData = (LinearLayout) finder.findRequiredView(source, R.id.lin_have_data, "field 'linHaveData'");
  }

  public static void reset(com.alpha.gather.ui.activity.merchant.info.ShopDeliveryfActivity target) {
    // Mirrors inject by clearing the base fields first. The listeners stay attached to the views;
    // only the activity's references are dropped.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btAdd = null;
    target.tvTell = null;
    target.tvFrom = null;
    target.btChoice = null;
    target.tvAddress = null;
    target.tvTime = null;
    target.btTime = null;
    target.tvShop = null;
    target.btShop = null;
    target.tvMoney = null;
    target.tvPeisong = null;
    target.tvBaoFei = null;
    target.etInfo = null;
    target.tvNum = null;
    target.tvPayMoney = null;
    target.btJiesuan = null;
    target.tvNoPei = null;
    target.linHaveData = null;
  }
}
