/*
 * Binds the views of the balance and earnings screen. inject runs the parent toolbar injector
 * first, then looks up seven required views by id and stores each, cast to TextView, in the
 * target's field. For the two buttons it also sets a click listener that forwards to
 * target.onClick, so one handler serves both and tells them apart by view id. reset clears the
 * parent's bindings and then nulls the seven fields.
 */
package com.alpha.gather.ui.activity.collage;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CollageMoneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.collage.CollageMoneyActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = (TextView) view;
    // The description names both the field and the onClick method, since this view feeds both.
    view = finder.findRequiredView(source, R.id.bt_recode, "field 'btRecode' and method 'onClick'");
    target.btRecode = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Passes the tapped view on unchanged so onClick can switch on its id.
          target.onClick(p0);
        }
      });
    // Same binding pattern as the record button: store the field, then route clicks to the shared
    // onClick.
    view = finder.findRequiredView(source, R.id.bt_tixain, "field 'btTixain' and method 'onClick'");
    target.btTixain = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
    target.tvInfo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_is_tixian, "field 'tvIsTixian'");
    target.tvIsTixian = (TextView) view;
  }

  public static void reset(com.alpha.gather.ui.activity.collage.CollageMoneyActivity target) {
    // Only the fields are nulled here; the listeners set in inject stay on the views.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.tvTitle = null;
    target.tvMoney = null;
    target.btRecode = null;
    target.btTixain = null;
    target.tvTime = null;
    target.tvInfo = null;
    target.tvIsTixian = null;
  }
}
