/*
 * Binds StraightOrderActivity's tab strip and pager fields by id after the base toolbar bindings,
 * failing in findRequiredView if either view is missing from the layout; reset clears both fields
 * after the base reset.
 */
package com.alpha.gather.ui.activity.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class StraightOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.order.StraightOrderActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(com.alpha.gather.ui.activity.order.StraightOrderActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayout = null;
    target.viewPager = null;
  }
}
