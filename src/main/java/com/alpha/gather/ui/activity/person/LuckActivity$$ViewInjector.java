/*
 * Binds the prize-amount screen's views into the activity. These are two amount labels, a button,
 * a list and its swipe-refresh container, after the toolbar views from the base binder. Taps on
 * the button are forwarded to the activity's onClick with the clicked view. reset clears all five
 * fields after the base fields.
 */
package com.alpha.gather.ui.activity.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class LuckActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LuckActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_profit_money, "field 'tvProfitMoney'");
    target.tvProfitMoney = (TextView) view;
    // The button is both stored in btCode and given a listener. It is the only view here whose
    // clicks reach target.onClick.
    view = finder.findRequiredView(source, R.id.bt_code, "field 'btCode' and method 'onClick'");
    target.btCode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The R.id.recyclerView list and the R.id.swipeLayout container below are bound by id. Their
    // layout ids differ from their field names.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(LuckActivity target) {
    // Base fields are cleared first, in the same order inject set them.
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.tvMoney = null;
    target.tvProfitMoney = null;
    target.btCode = null;
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
