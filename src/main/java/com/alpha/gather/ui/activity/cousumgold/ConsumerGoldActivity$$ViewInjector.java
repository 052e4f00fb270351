/*
 * Binds nine views of ConsumerGoldActivity, from the share icon and search box to the three money
 * text fields, and connects the recharge view to rechargeViewClick. The recharge view is looked up
 * only for its click, so it has no field and reset does not touch it. reset nulls the nine fields
 * after the base toolbar views.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ConsumerGoldActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.cousumgold.ConsumerGoldActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // shareView gets no click listener here; the activity attaches its own throttled click stream
    // to it.
    view = finder.findRequiredView(source, R.id.shareView, "field 'shareView'");
    target.shareView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.llShareView, "field 'llShareView'");
    target.llShareView = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    // The field appBarLayout is bound from the id layout_appbar, so the field name and the id
    // differ.
    view = finder.findRequiredView(source, R.id.layout_appbar, "field 'appBarLayout'");
    target.appBarLayout = (AppBarLayout) view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (EditText) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.allVirtualMoneyView, "field 'allVirtualMoneyView'");
    target.allVirtualMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.useVirtualMoneyView, "field 'useVirtualMoneyView'");
    target.useVirtualMoneyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.virtualMoneyView, "field 'virtualMoneyView'");
    target.virtualMoneyView = (TextView) view;
    // The description names only the method because no field is bound from this view.
    view = finder.findRequiredView(source, R.id.rechargeView, "method 'rechargeViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View v
        ) {
          target.rechargeViewClick();
        }
      });
  }

  public static void reset(com.alpha.gather.ui.activity.cousumgold.ConsumerGoldActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.shareView = null;
    target.llShareView = null;
    target.swipeLayout = null;
    target.appBarLayout = null;
    target.searchView = null;
    target.recyclerView = null;
    target.allVirtualMoneyView = null;
    target.useVirtualMoneyView = null;
    target.virtualMoneyView = null;
  }
}
