/*
 * Binds the cash-out screen's views into the activity: the balance label, the amount input, the
 * cash amount label and the submit button. The toolbar views are bound first through the base
 * binder. Taps on the submit button are forwarded to the activity's onClick together with the
 * clicked view. reset clears all four fields after the base fields.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class LuckCashOutActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LuckCashOutActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    view = finder.findRequiredView(source, R.id.et_money, "field 'etMoney'");
    target.etMoney = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_cash_money, "field 'tvCashMoney'");
    target.tvCashMoney = (TextView) view;
    // The submit button is stored in btSubmit and also gets the listener. It is the only view here
    // whose clicks reach target.onClick.
    view = finder.findRequiredView(source, R.id.bt_submit, "field 'btSubmit' and method 'onClick'");
    target.btSubmit = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(LuckCashOutActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.tvMoney = null;
    // etMoney is cleared like the other fields. The activity registered itself as its text
    // watcher, and that registration is not removed here.
    target.etMoney = null;
    target.tvCashMoney = null;
    target.btSubmit = null;
  }
}
