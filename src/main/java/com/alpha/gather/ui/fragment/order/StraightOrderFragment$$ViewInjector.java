/*
 * Binds StraightOrderFragment's refresh layout, list and empty-state text from the inflated
 * source, and reset clears all three. The refresh layout is looked up under refresh_layout but
 * stored in smartRefreshLayout, and findRequiredView fails, naming that field, if any id is
 * missing.
 */
package com.alpha.gather.ui.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StraightOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.order.StraightOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(com.alpha.gather.ui.fragment.order.StraightOrderFragment target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
