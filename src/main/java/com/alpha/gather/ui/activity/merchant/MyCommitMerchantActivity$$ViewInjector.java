/*
 * Binds the submitted-merchants screen. inject runs the base toolbar binding, fills the tab
 * layout, pager and right-hand button fields by id, and routes clicks on that button to
 * recommendClick. reset clears the three fields after the base reset.
 */
package com.alpha.gather.ui.activity.merchant;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MyCommitMerchantActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyCommitMerchantActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.tabLayoutView = (TabLayout) finder.findRequiredView(source, R.id.tabLayoutView, "field 'tabLayoutView'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    View view;
    // This view both fills btRight and carries the click handler, so its description string names
    // the field and the method.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'recommendClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.recommendClick();
        }
      });
  }

  public static void reset(MyCommitMerchantActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayoutView = null;
    target.viewPager = null;
    target.btRight = null;
  }
}
