/*
 * Binds the mail-in order screen's views to its fields and wires two click handlers, finding each
 * view by id in the given source through the ButterKnife finder; reset clears the field bindings
 * again.
 */
package com.alpha.gather.ui.activity.mall;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MallMailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MallMailActivity target, Object source) {
    // Base toolbar bindings run first so the inherited fields are set before this screen's own;
    // reset keeps the same order.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // Each required lookup fails with the quoted field or method name when the id is absent from
    // the layout, so a renamed id breaks inject instead of leaving a null field.
    target.orderNumView = (TextView) finder.findRequiredView(source, R.id.orderNumView, "field 'orderNumView'");
    target.logisticsNameView = (TextView) finder.findRequiredView(source, R.id.logisticsNameView, "field 'logisticsNameView'");
    target.logisticsIdView = (EditText) finder.findRequiredView(source, R.id.logisticsIdView, "field 'logisticsIdView'");
    target.contentView = (EditText) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.numView = (TextView) finder.findRequiredView(source, R.id.numView, "field 'numView'");
    View view;
    // The two clickable views are held only in this local, and their listeners just forward to the
    // activity's handler methods, ignoring the clicked view.
    view = finder.findRequiredView(source, R.id.llSelectView, "method 'llSelectViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llSelectViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.commitView, "method 'commitViewClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.commitViewClick();
        }
      });
  }

  public static void reset(MallMailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.orderNumView = null;
    target.logisticsNameView = null;
    target.logisticsIdView = null;
    target.contentView = null;
    target.numView = null;
  }
}
