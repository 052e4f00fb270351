/*
 * Binds ReturnGoodsActivity's views and click handlers for ButterKnife. inject first runs the base
 * toolbar binding, then looks up each view by id in source, casts it into the activity's
 * package-private fields and attaches click listeners that forward to the activity's methods.
 * reset clears those fields after the base reset. Every lookup goes through findRequiredView, so a
 * layout lacking any of these ids fails during inject, with the quoted field or method name in the
 * error.
 */
package com.alpha.gather.ui.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ReturnGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.order.ReturnGoodsActivity target, Object source) {
    // Base bindings run first, so the toolbar fields are set before this activity's own.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
    target.orderNumView = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.totalMoneryView = (TextView) view;
    view = finder.findRequiredView(source, R.id.logisticsNameView, "field 'logisticsNameView'");
    target.logisticsNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.logisticsNumView, "field 'logisticsNumView'");
    target.logisticsNumView = (EditText) view;
    view = finder.findRequiredView(source, R.id.reasonView, "field 'reasonView'");
    target.reasonView = (EditText) view;
    // Only llLogisticsViewClick receives the clicked view, which it uses as the popup anchor; the
    // other two handlers take no arguments.
    view = finder.findRequiredView(source, R.id.llLogisticsView, "method 'llLogisticsViewClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llLogisticsViewClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.returnGoodsView, "method 'returnGoodClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.returnGoodClick();
        }
      });
    view = finder.findRequiredView(source, R.id.cancelView, "method 'cancelClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.cancelClick();
        }
      });
  }

  /**
   * The click listeners set in inject stay attached; only the five field references are cleared.
   */
  public static void reset(com.alpha.gather.ui.activity.order.ReturnGoodsActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.orderNumView = null;
    target.totalMoneryView = null;
    target.logisticsNameView = null;
    target.logisticsNumView = null;
    target.reasonView = null;
  }
}
