/*
 * Binds the merchant-detail screen's views into the activity's fields. The toolbar views from the
 * base binder are bound first, then six views of this layout, each cast to the type its field
 * declares. reset clears the same fields, starting with the base class's fields, so the activity
 * stops holding references to views of the old layout.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.alpha.gather.ui.view.CircleMerchantStatView;
import com.alpha.gather.ui.view.chart.BarChartView;
import com.alpha.gather.ui.view.chart.LineChartView;
import com.github.nukc.stateview.StateView;

public class CircleMerchantDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CircleMerchantDetailActivity target, Object source) {
    // Runs first so that the toolbar fields declared in the base class are set before this
    // screen's own views are looked up.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    // findRequiredView fails if the id is not in the layout, and its message names this field. The
    // cast below fails if the view there has a different type.
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.stateView = (StateView) view;
    view = finder.findRequiredView(source, R.id.circleMerchantStatView, "field 'circleMerchantStatView'");
    target.circleMerchantStatView = (CircleMerchantStatView) view;
    view = finder.findRequiredView(source, R.id.amountChartView, "field 'amountChartView'");
    target.amountChartView = (LineChartView) view;
    view = finder.findRequiredView(source, R.id.memberNumChartView, "field 'memberNumChartView'");
    target.memberNumChartView = (LineChartView) view;
    view = finder.findRequiredView(source, R.id.barChartView, "field 'barChartView'");
    target.barChartView = (BarChartView) view;
  }

  public static void reset(CircleMerchantDetailActivity target) {
    // Base fields are cleared first, in the same order inject set them.
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.merchantNameView = null;
    target.stateView = null;
    target.circleMerchantStatView = null;
    target.amountChartView = null;
    target.memberNumChartView = null;
    target.barChartView = null;
  }
}
