/*
 * Binds the order-detail screen's views through the ButterKnife finder. It runs the toolbar base
 * binding first, stores the logistics text view in the activity's field, and sends clicks on four
 * views to the activity's single onClick, which tells them apart by view id. reset undoes the base
 * binding and clears the field this class set.
 */
package com.alpha.gather.ui.activity.collage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CollageOrderInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.collage.CollageOrderInfoActivity target, Object source) {
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // The string is the description ButterKnife puts in its error when the id is not found in
    // source, naming the field and method that need the view.
    view = finder.findRequiredView(source, R.id.tv_wu_liu, "field 'tvWuLiu' and method 'onClick'");
    target.tvWuLiu = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The store name, confirm button and order number views only get listeners here and are not
    // stored, so the activity finds the ones it needs itself.
    view = finder.findRequiredView(source, R.id.storeNameView, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_order_num, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(com.alpha.gather.ui.activity.collage.CollageOrderInfoActivity target) {
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    // Only tvWuLiu is cleared because it is the only activity field this class assigns.
    target.tvWuLiu = null;
  }
}
