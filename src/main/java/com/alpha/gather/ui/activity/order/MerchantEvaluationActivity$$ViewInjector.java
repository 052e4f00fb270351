/*
 * Binds the evaluation screen's views from a layout source onto MerchantEvaluationActivity fields
 * and wires the submit click, after first running the base toolbar binding; reset clears the same
 * fields, again base first. Each lookup is required, so a layout lacking any of these ids fails
 * during inject.
 */
package com.alpha.gather.ui.activity.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class MerchantEvaluationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MerchantEvaluationActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
    target.orderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.totalMoneryView = (TextView) view;
    view = finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
    target.receivePointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (SimpleRatingBar) view;
    // The pingjiaView control is not kept in a field; only a click listener is attached, and it
    // forwards each tap to pingjiaClick on the target.
    view = finder.findRequiredView(source, R.id.pingjiaView, "method 'pingjiaClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.pingjiaClick();
        }
      });
  }

  /**
   * Nulls only the six stored fields; the listener set on the pingjiaView control is not removed
   * here.
   */
  public static void reset(MerchantEvaluationActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.orderNumView = null;
    target.timeView = null;
    target.merchantNameView = null;
    target.totalMoneryView = null;
    target.receivePointView = null;
    target.ratingBar = null;
  }
}
