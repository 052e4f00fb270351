/*
 * Binds the tab strip and the pager of the collection screen into MyCollectionActivity, and clears
 * them on reset, after the toolbar base class does the same for its own views.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.androidkun.xtablayout.XTabLayout;

public class MyCollectionActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MyCollectionActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // Each id must exist in the layout, or findRequiredView fails and names the field.
    target.tabLayoutView = (XTabLayout) finder.findRequiredView(source, R.id.tabLayoutView, "field 'tabLayoutView'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
  }

  public static void reset(MyCollectionActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tabLayoutView = null;
    target.viewPager = null;
  }
}
