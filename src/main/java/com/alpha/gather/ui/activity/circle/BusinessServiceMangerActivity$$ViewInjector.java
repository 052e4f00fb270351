/*
 * ButterKnife-generated binding for BusinessServiceMangerActivity. inject binds the parent's views
 * first, then looks up the recycler, the right button and the count label in source, and routes
 * the button's clicks to onNextClick. reset clears the same fields after the parent reset.
 */
package com.alpha.gather.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BusinessServiceMangerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessServiceMangerActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // findRequiredView fails when the id is absent, and the quoted text names the field in that
    // error.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onNextClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onNextClick();
        }
      });
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
  }

  public static void reset(BusinessServiceMangerActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.recyclerView = null;
    target.btRight = null;
    target.tvNum = null;
  }
}
