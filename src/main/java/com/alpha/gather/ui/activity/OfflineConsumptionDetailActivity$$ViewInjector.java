/*
 * Binds the nine text views of the offline consumption detail screen to its activity. inject runs
 * the base toolbar binder first, then finds each view by id and casts it to TextView. reset clears
 * the base fields and nulls the same nine fields. The activity's init fills these fields from the
 * record, so they must be bound before it runs.
 */
package com.alpha.gather.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class OfflineConsumptionDetailActivity$$ViewInjector {
  /**
   * Any id here that is missing from the detail layout makes findRequiredView fail, naming the
   * field in its message.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.OfflineConsumptionDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.receivePointView, "field 'receivePointView'");
    target.receivePointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.timeView, "field 'timeView'");
    target.timeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.orderidView, "field 'orderidView'");
    target.orderidView = (TextView) view;
    view = finder.findRequiredView(source, R.id.totalMoneryView, "field 'totalMoneryView'");
    target.totalMoneryView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payPointView, "field 'payPointView'");
    target.payPointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.payAwardView, "field 'payAwardView'");
    target.payAwardView = (TextView) view;
    view = finder.findRequiredView(source, R.id.pointRateView, "field 'pointRateView'");
    target.pointRateView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhoneView, "field 'merchantPhoneView'");
    target.merchantPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
  }

  /**
   * Clears every field inject set, base fields first, in the same order as inject.
   */
  public static void reset(com.alpha.gather.ui.activity.OfflineConsumptionDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.receivePointView = null;
    target.timeView = null;
    target.orderidView = null;
    target.totalMoneryView = null;
    target.payPointView = null;
    target.payAwardView = null;
    target.pointRateView = null;
    target.merchantPhoneView = null;
    target.merchantNameView = null;
  }
}
