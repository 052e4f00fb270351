/*
 * Binds the ordering screen's views: inject runs the toolbar base binding, then looks up each
 * required view by id and stores it on the activity. Two views, settleView and llSettleView, also
 * get click listeners that both call settleViewClick, which tells them apart by view id. reset
 * clears the base fields and then sets every field bound here back to null.
 */
package com.alpha.gather.ui.activity.order.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class DianCanIndexActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final DianCanIndexActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // Holds a found view long enough to cast it into its field and also attach a click listener to
    // it.
    View view;
    target.mListView = (ListView) finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.list = (ListView) finder.findRequiredView(source, R.id.list, "field 'list'");
    target.tvCarDot = (TextView) finder.findRequiredView(source, R.id.tv_car_dot, "field 'tvCarDot'");
    target.shopCartMoneyView = (TextView) finder.findRequiredView(source, R.id.shopCartMoneyView, "field 'shopCartMoneyView'");
    target.tvXfj = (TextView) finder.findRequiredView(source, R.id.tv_xfj, "field 'tvXfj'");
    // findRequiredView fails when the id is absent, so every id bound here must exist in the
    // activity's layout; the description names both the field and the method it feeds.
    view = finder.findRequiredView(source, R.id.settleView, "field 'settleView' and method 'settleViewClick'");
    target.settleView = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.settleViewClick(clicked);
      }
    });
    // Same handler as settleView; the switch on the id in settleViewClick decides whether to open
    // the confirm screen or toggle the cart popup.
    view = finder.findRequiredView(source, R.id.llSettleView, "field 'llSettleView' and method 'settleViewClick'");
    target.llSettleView = (LinearLayout) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View clicked) {
        target.settleViewClick(clicked);
      }
    });
    target.ivProduct = (ImageView) finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.tvProductName = (TextView) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.ratingBar = (SimpleRatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.tvScore = (TextView) finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvXsNum = (TextView) finder.findRequiredView(source, R.id.tv_xs_num, "field 'tvXsNum'");
    target.tvTitle = (TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
  }

  public static void reset(DianCanIndexActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    // Dropping the references keeps the unbound views from being used after reset.
    target.mListView = null;
    target.list = null;
    target.tvCarDot = null;
    target.shopCartMoneyView = null;
    target.tvXfj = null;
    target.settleView = null;
    target.llSettleView = null;
    target.ivProduct = null;
    target.tvProductName = null;
    target.ratingBar = null;
    target.tvScore = null;
    target.tvXsNum = null;
    target.tvTitle = null;
  }
}
