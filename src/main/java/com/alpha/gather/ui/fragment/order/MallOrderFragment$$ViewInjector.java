/*
 * Binds MallOrderFragment's refresh layout, order list and no-data label by id, throwing an
 * exception that names the field when an id is absent. reset sets all three references back to
 * null, which stopRefresh checks before touching the refresh layout.
 */
package com.alpha.gather.ui.fragment.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_no_data, "field 'tvNoData'");
    target.tvNoData = (TextView) view;
  }

  public static void reset(MallOrderFragment target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.tvNoData = null;
  }
}
