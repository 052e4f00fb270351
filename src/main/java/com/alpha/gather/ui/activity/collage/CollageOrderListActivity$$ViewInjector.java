/*
 * Binds the order list screen's tab layout and view pager into the activity's fields after the
 * toolbar base binding, and reset clears both again after undoing the base binding.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CollageOrderListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.alpha.gather.ui.activity.collage.CollageOrderListActivity target, Object source) {
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing, so the layout the activity inflates must
    // contain both tabLayout and viewPager.
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(com.alpha.gather.ui.activity.collage.CollageOrderListActivity target) {
    com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayout = null;
    target.viewPager = null;
  }
}
