/*
 * Binds the views of MerchantProInfoActivity's layout into its fields and wires click handling,
 * and reset clears those fields again. Three views, bt_add, settleView and llSettleView, all
 * forward their clicks to the single method settleViewClick, which tells them apart by view id.
 * inject binds the base toolbar views before the subclass's own, and reset clears them in the same
 * order. Each quoted description names the field and method in the error ButterKnife raises when
 * an id is missing from the layout.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MerchantProInfoActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MerchantProInfoActivity target, Object source) {
        // Inherited toolbar views are bound first, so the activity's base fields are ready
        // alongside these.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.banner = (ImageView) finder.findRequiredView(source, R.id.banner, "field 'banner'");
        target.nameView = (TextView) finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.tvUnit = (TextView) finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
        target.tvMoney = (TextView) finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
        target.tvPointMoney = (TextView) finder.findRequiredView(source, R.id.tv_point_money, "field 'tvPointMoney'");
        target.tvOldMoney = (TextView) finder.findRequiredView(source, R.id.tv_old_money, "field 'tvOldMoney'");
        View view;
        // The variable view is reused for each clickable view so the same one can be cast into its
        // field and given a listener.
        view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'settleViewClick'");
        target.btAdd = (TextView) view;
        // Tapping bt_add raises the product quantity in settleViewClick.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.settleViewClick(v);
            }
        });
        target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.mRecycle = (RecyclerView) finder.findRequiredView(source, R.id.mRecycle, "field 'mRecycle'");
        target.tvCarDot = (TextView) finder.findRequiredView(source, R.id.tv_car_dot, "field 'tvCarDot'");
        target.shopCartMoneyView = (TextView) finder.findRequiredView(source, R.id.shopCartMoneyView, "field 'shopCartMoneyView'");
        target.tvXfj = (TextView) finder.findRequiredView(source, R.id.tv_xfj, "field 'tvXfj'");
        // settleView shares the handler with bt_add; settleViewClick branches on the id to start
        // checkout.
        view = finder.findRequiredView(source, R.id.settleView, "field 'settleView' and method 'settleViewClick'");
        target.settleView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.settleViewClick(v);
            }
        });
        // llSettleView is the cart bar; its clicks open or close the cart popup in
        // settleViewClick.
        view = finder.findRequiredView(source, R.id.llSettleView, "field 'llSettleView' and method 'settleViewClick'");
        target.llSettleView = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                target.settleViewClick(v);
            }
        });
        target.tvInfoTitle = (TextView) finder.findRequiredView(source, R.id.tv_info_title, "field 'tvInfoTitle'");
    }

    public static void reset(MerchantProInfoActivity target) {
        // Base fields are cleared first, then every field bound in inject is set to null.
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.banner = null;
        target.nameView = null;
        target.tvUnit = null;
        target.tvMoney = null;
        target.tvPointMoney = null;
        target.tvOldMoney = null;
        target.btAdd = null;
        target.tvInfo = null;
        target.mRecycle = null;
        target.tvCarDot = null;
        target.shopCartMoneyView = null;
        target.tvXfj = null;
        target.settleView = null;
        target.llSettleView = null;
        target.tvInfoTitle = null;
    }
}
