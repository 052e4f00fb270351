/*
 * Binds BusinessGuideActivity: inject runs the toolbar injector, then binds btNext with its click
 * wired to onNextClick, then tvInfo. reset clears the toolbar fields and both of these.
 */
package com.alpha.gather.ui.activity.circle;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BusinessGuideActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessGuideActivity target, Object source) {
    // The toolbar fields are bound first, so the activity's initWidget can call setTitle safely.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // The button is stored in a field and also gets its click handler, so the activity can both
    // change it and react to taps.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextClick'");
    target.btNext = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onNextClick();
        }
      });
    target.tvInfo = (TextView) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
  }

  public static void reset(BusinessGuideActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btNext = null;
    target.tvInfo = null;
  }
}
