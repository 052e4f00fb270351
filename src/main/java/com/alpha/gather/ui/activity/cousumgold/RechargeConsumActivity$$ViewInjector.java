/*
 * Binds the recharge activity's view fields to views in its layout and clears them again, using
 * ButterKnife's finder. inject first runs the toolbar base class's injector, then looks up each
 * view by resource id and casts it to the field's type. reset mirrors this: it nulls the base
 * fields through the base injector, then nulls the same nine fields.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class RechargeConsumActivity$$ViewInjector {
  /**
   * findRequiredView fails rather than returning null when an id is missing from the layout, so
   * every field set here is non-null after inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.cousumgold.RechargeConsumActivity target, Object source) {
    // Fields declared in BaseToolBarActivity are bound by its own injector, so both class levels
    // are populated from the same source.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.stateView = (StateView) finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.payRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.payRecyclerView, "field 'payRecyclerView'");
    target.residueView = (TextView) finder.findRequiredView(source, R.id.residueView, "field 'residueView'");
    target.descView = (TextView) finder.findRequiredView(source, R.id.descView, "field 'descView'");
    target.realPriceView = (TextView) finder.findRequiredView(source, R.id.realPriceView, "field 'realPriceView'");
    target.numView = (EditText) finder.findRequiredView(source, R.id.numView, "field 'numView'");
    target.totalPayPriceView = (TextView) finder.findRequiredView(source, R.id.totalPayPriceView, "field 'totalPayPriceView'");
    target.totalConsumePriceView = (TextView) finder.findRequiredView(source, R.id.totalConsumePriceView, "field 'totalConsumePriceView'");
    target.payView = (TextView) finder.findRequiredView(source, R.id.payView, "field 'payView'");
  }

  /**
   * Releases every view reference that inject set, so the activity no longer holds its views after
   * unbinding.
   */
  public static void reset(com.alpha.gather.ui.activity.cousumgold.RechargeConsumActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.stateView = null;
    target.payRecyclerView = null;
    target.residueView = null;
    target.descView = null;
    target.realPriceView = null;
    target.numView = null;
    target.totalPayPriceView = null;
    target.totalConsumePriceView = null;
    target.payView = null;
  }
}
