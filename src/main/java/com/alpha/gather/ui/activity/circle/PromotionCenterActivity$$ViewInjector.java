/*
 * Binds the promotion center screen's views into its fields and clears them again. inject first
 * runs the base toolbar activity's binding on the same target, then looks up each view by id in
 * source and casts it into the matching field. reset mirrors that, calling the base reset before
 * nulling the same eight fields.
 */
package com.alpha.gather.ui.activity.circle;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PromotionCenterActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PromotionCenterActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails with the quoted field description when the id is absent, so every id
    // here must exist in the layout that source holds.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_money, "field 'tvProfitMoney'");
    target.tvProfitMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_sq_title, "field 'tvSqTitle'");
    target.tvSqTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_quxian_title, "field 'tvQuXianTitle'");
    target.tvQuXianTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.bt_member, "field 'btMember'");
    target.btMember = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_buniess, "field 'btBuniess'");
    target.btBuniess = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.bt_shop, "field 'btShop'");
    target.btShop = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.lin_menu, "field 'linMenu'");
    target.linMenu = (LinearLayout) view;
  }

  public static void reset(PromotionCenterActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvName = null;
    target.tvProfitMoney = null;
    target.tvSqTitle = null;
    target.tvQuXianTitle = null;
    target.btMember = null;
    target.btBuniess = null;
    target.btShop = null;
    target.linMenu = null;
  }
}
