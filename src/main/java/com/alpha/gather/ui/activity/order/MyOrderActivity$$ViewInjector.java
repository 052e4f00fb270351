/*
 * Binds MyOrderActivity's tab strip and pager fields from the layout source after the base toolbar
 * binding, and reset nulls them after the base reset. Both lookups are required, so a layout
 * lacking either id fails during inject.
 */
package com.alpha.gather.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MyOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyOrderActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(MyOrderActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayout = null;
    target.viewPager = null;
  }
}
