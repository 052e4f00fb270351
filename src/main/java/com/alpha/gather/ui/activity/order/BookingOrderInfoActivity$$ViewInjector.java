/*
 * Binds the views of the booking-order detail screen onto the fields of BookingOrderInfoActivity,
 * and routes clicks on its six action views to that activity's single onTabClick handler. inject
 * first lets the toolbar base class bind its own views. It then looks up each id in source through
 * the ButterKnife Finder, casts the view to the field's declared type and stores it. reset undoes
 * this by clearing the base bindings and then nulling every field here. inject must run after the
 * layout is set, and reset once the views are no longer needed, so the activity keeps no stale
 * view references.
 */
package com.alpha.gather.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BookingOrderInfoActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source, so a layout missing any of these ids stops binding rather than leaving a null field.
   * The cast that follows must match the view's real class in the layout; for example, bt_call
   * must be a LinearLayout.
   */
  public static void inject(ButterKnife.Finder finder, final BookingOrderInfoActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_bus_name, "field 'tvBusName'");
    target.tvBusName = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_kehu_mobile, "field 'tvKehuMobile'");
    target.tvKehuMobile = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_peisong, "field 'mRecyclerPeiSong'");
    target.mRecyclerPeiSong = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_order_info, "field 'mRecyclerOrderInfo'");
    target.mRecyclerOrderInfo = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.mRecycler_deliver, "field 'mRecyclerDeliver'");
    target.mRecyclerDeliver = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.bt_cancel, "field 'btCancle' and method 'onTabClick'");
    target.btCancle = (TextView) view;
    // All six action views share one listener target, and onTabClick tells them apart by view id,
    // so a new button added here also needs a matching case there.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_add, "field 'btAdd' and method 'onTabClick'");
    target.btAdd = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure, "field 'btSure' and method 'onTabClick'");
    target.btSure = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_pingjia, "field 'btPingJia' and method 'onTabClick'");
    target.btPingJia = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_sure_tihuo, "field 'btSureTiHuo' and method 'onTabClick'");
    target.btSureTiHuo = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.bt_call, "field 'btCall' and method 'onTabClick'");
    target.btCall = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onTabClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'");
    target.tvRemark = (TextView) view;
  }

  public static void reset(BookingOrderInfoActivity target) {
    // Base bindings are cleared first, in the same order inject bound them.
    BaseToolBarActivity$$ViewInjector.reset(target);

    // Nulling the fields drops the references to the old view tree, so any later access to these
    // fields sees null.
    target.tvOrderNum = null;
    target.tvOrderState = null;
    target.tvBusName = null;
    target.tvKehuMobile = null;
    target.mRecyclerView = null;
    target.mRecyclerPeiSong = null;
    target.mRecyclerOrderInfo = null;
    target.mRecyclerDeliver = null;
    target.btCancle = null;
    target.btAdd = null;
    target.btSure = null;
    target.btPingJia = null;
    target.btSureTiHuo = null;
    target.btCall = null;
    target.tvRemark = null;
  }
}
