/*
 * Binds CollageCashOutActivity's view fields to their layout views and sends the withdraw button's
 * clicks to the activity's onClick. reset nulls the same fields so the activity stops holding the
 * views.
 */
package com.alpha.gather.ui.activity.collage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.ui.view.XGridViewForScrollView;

public class CollageCashOutActivity$$ViewInjector {
  /**
   * Runs the base toolbar binding first so inherited fields are set too. Each findRequiredView
   * call also takes a string naming the field, which ButterKnife puts in its error when a required
   * view is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.collage.CollageCashOutActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvSxf = (TextView) finder.findRequiredView(source, R.id.tv_sxf, "field 'tvSxf'");
    target.etMoney = (EditText) finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    View view;
    // One lookup serves both the btTixain field and its click listener. The listener forwards the
    // clicked view, so onClick can switch on its id.
    view = finder.findRequiredView(source, R.id.bt_tixain, "field 'btTixain' and method 'onClick'");
    target.btTixain = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.tvTxhSxf = (TextView) finder.findRequiredView(source, R.id.tv_txh_sxf, "field 'tvTxhSxf'");
    target.tvRealMoney = (TextView) finder.findRequiredView(source, R.id.tv_real_money, "field 'tvRealMoney'");
    target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.linYe = (LinearLayout) finder.findRequiredView(source, R.id.lin_ye, "field 'linYe'");
    target.mGrid = (XGridViewForScrollView) finder.findRequiredView(source, R.id.mGrid, "field 'mGrid'");
  }

  public static void reset(com.alpha.gather.ui.activity.collage.CollageCashOutActivity target) {
    // Clears the base fields first, in the same order inject used, then each field that inject
    // assigned.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvMoney = null;
    target.tvSxf = null;
    target.etMoney = null;
    target.btTixain = null;
    target.tvTxhSxf = null;
    target.tvRealMoney = null;
    target.tvInfo = null;
    target.linYe = null;
    target.mGrid = null;
  }
}
