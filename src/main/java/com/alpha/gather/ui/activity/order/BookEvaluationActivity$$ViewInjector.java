/*
 * Binds BookEvaluationActivity's rating bar, remark field, counter and rating label, and routes
 * clicks on the submit view to pingjiaClick. reset undoes the base binding and nulls those four
 * fields.
 */
package com.alpha.gather.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class BookEvaluationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.order.BookEvaluationActivity target, Object source) {
    // Base toolbar views are bound first, then this screen's own.
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
    target.ratingBar = (SimpleRatingBar) view;
    view = finder.findRequiredView(source, R.id.et_info, "field 'etInfo'");
    target.etInfo = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_rating, "field 'tvRating'");
    target.tvRating = (TextView) view;
    // The submit view gets only a listener and no field, and its click ignores the view passed in.
    view = finder.findRequiredView(source, R.id.pingjiaView, "method 'pingjiaClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v
        ) {
          target.pingjiaClick();
        }
      });
  }
  /**
   * Only the four fields are nulled; the listener set by inject stays on the submit view.
   */
  public static void reset(com.alpha.gather.ui.activity.order.BookEvaluationActivity target) {
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    target.ratingBar = null;
    target.etInfo = null;
    target.tvNum = null;
    target.tvRating = null;
  }
}
