/*
 * Binds HomeTabFragment's view fields to the views in its layout, wires two click handlers, and
 * can clear the fields again. inject finds each required view by id in source, casts it to the
 * field's type and assigns it. reset sets the same eight fields back to null, so any code that
 * runs after reset must check these fields for null.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class HomeTabFragment$$ViewInjector {
  /**
   * target is final so the anonymous listeners can call clickNotice and clickRegion on it.
   * findRequiredView fails with the given description string when source has no view with that id.
   */
  public static void inject(ButterKnife.Finder finder, final HomeTabFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bt_ding, "field 'btDing' and method 'clickNotice'");
    target.btDing = (FrameLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.clickNotice();
        }
      });
    target.tvTotlaNum = (TextView) finder.findRequiredView(source, R.id.tv_totla_num, "field 'tvTotlaNum'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.regionView, "field 'regionView' and method 'clickRegion'");
    target.regionView = view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.clickRegion();
        }
      });
    target.checkedAdressView = (TextView) finder.findRequiredView(source, R.id.checkedAdressView, "field 'checkedAdressView'");
    target.notiveView = (LinearLayout) finder.findRequiredView(source, R.id.notiveView, "field 'notiveView'");
    target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
  }

  public static void reset(HomeTabFragment target) {
    target.btDing = null;
    target.tvTotlaNum = null;
    target.swipeRefreshLayout = null;
    target.recyclerView = null;
    target.regionView = null;
    target.checkedAdressView = null;
    target.notiveView = null;
    target.statusBar = null;
  }
}
