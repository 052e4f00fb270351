/*
 * Binds the evaluation layout's rating bar, text input, label and counter views to
 * MallOrderEvaluateActivity's fields and sends commit clicks to commitViewClick. inject runs the
 * base toolbar binder first, then looks up each required view by id. The commit view gets a
 * listener but no field, so reset clears only the four stored views after the base fields.
 */
package com.alpha.gather.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class MallOrderEvaluateActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.mall.MallOrderEvaluateActivity target, Object source) {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.evTextView = (TextView) finder.findRequiredView(source, R.id.evTextView, "field 'evTextView'");
        target.ratingBar = (SimpleRatingBar) finder.findRequiredView(source, R.id.ratingBar, "field 'ratingBar'");
        target.contentView = (EditText) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
        target.numView = (TextView) finder.findRequiredView(source, R.id.numView, "field 'numView'");
        View view = finder.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        // The clicked view is ignored because commitViewClick takes no arguments.
                        target.commitViewClick();
                    }
                }
        );
    }

    public static void reset(com.alpha.gather.ui.activity.mall.MallOrderEvaluateActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.evTextView = null;
        target.ratingBar = null;
        target.contentView = null;
        target.numView = null;
    }
}
