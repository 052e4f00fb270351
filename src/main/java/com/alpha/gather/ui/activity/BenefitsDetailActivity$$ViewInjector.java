/*
 * Binds the header text views and list of BenefitsDetailActivity by resource id after the
 * inherited toolbar views, and reset sets the same three fields back to null.
 */
package com.alpha.gather.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BenefitsDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BenefitsDetailActivity target, Object source) {
    // The base class's views are bound first, so the inherited fields are ready before this
    // class's own fields are set.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // findRequiredView fails with the quoted field name when the layout lacks the id, so each of
    // these three ids must exist in the activity layout.
    target.typeNameView = (TextView) finder.findRequiredView(source, R.id.typeNameView, "field 'typeNameView'");
    target.valueView = (TextView) finder.findRequiredView(source, R.id.valueView, "field 'valueView'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * The fields are set to null so the views are no longer referenced once the activity lets go of
   * them.
   */
  public static void reset(BenefitsDetailActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.typeNameView = null;
    target.valueView = null;
    target.recyclerView = null;
  }
}
