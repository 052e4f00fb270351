/*
 * Binds the three views of CashoutActivity's layout after the base toolbar bindings and routes
 * clicks on commitView to commit; reset clears only the three fields.
 */
package com.alpha.gather.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CashoutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CashoutActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.allAwardView, "field 'allAwardView'");
    target.allAwardView = (TextView) view;
    view = finder.findRequiredView(source, R.id.maxCashView, "field 'maxCashView'");
    target.maxCashView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cashOutNumView, "field 'cashOutNumView'");
    target.cashOutNumView = (EditText) view;
    // commitView is looked up only for its click listener and is never stored; target is final so
    // the anonymous listener can call commit on it.
    view = finder.findRequiredView(source, R.id.commitView, "method 'commit'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.commit();
        }
      });
  }

  public static void reset(CashoutActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.allAwardView = null;
    target.maxCashView = null;
    target.cashOutNumView = null;
  }
}
