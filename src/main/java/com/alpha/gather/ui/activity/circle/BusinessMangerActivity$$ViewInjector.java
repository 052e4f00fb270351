/*
 * Binds BusinessMangerActivity: inject runs the toolbar injector, then binds the list, the refresh
 * layout and two counter texts. bt_right and bt_change both route clicks to onNextClick(View),
 * which tells them apart by view id. reset clears every field it set.
 */
package com.alpha.gather.ui.activity.circle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessMangerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessMangerActivity target, Object source) {
    // The toolbar is bound first, so setTitle in initWidget finds titleView.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.swipeLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    View view;
    // The right button is kept in a field because initWidget sets its text.
    view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onNextClick'");
    target.btRight = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          // The tapped view is passed in, so one handler serves both buttons.
          target.onNextClick(v);
        }
      });
    target.tvYuxiaNum = (TextView) finder.findRequiredView(source, R.id.tv_yuxia_num, "field 'tvYuxiaNum'");
    target.tvNum = (TextView) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    // bt_change gets only a click handler and no field, which is why reset does not touch it.
    view = finder.findRequiredView(source, R.id.bt_change, "method 'onNextClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onNextClick(v);
        }
      });
  }

  public static void reset(BusinessMangerActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.recyclerView = null;
    target.swipeLayout = null;
    target.btRight = null;
    target.tvYuxiaNum = null;
    target.tvNum = null;
  }
}
