/*
 * Binds the verification-detail screen's views. inject first runs the base toolbar binding, then
 * looks up four views by id into the activity's fields and routes clicks on the update button to
 * updateViewClick. reset clears those fields after the base reset.
 */
package com.alpha.gather.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MerchantVerifyDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MerchantVerifyDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails when the id is missing from source and names the field in its
    // message, so each of these views must exist in the layout.
    target.nameView = (TextView) finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.llUpdateView = (LinearLayout) finder.findRequiredView(source, R.id.llUpdateView, "field 'llUpdateView'");
    target.reasonView = (TextView) finder.findRequiredView(source, R.id.reasonView, "field 'reasonView'");
    // The update button is not kept in a field; only its click is wired, and the clicked view
    // argument is ignored.
    finder.findRequiredView(source, R.id.updateView, "method 'updateViewClick'")
    .setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.updateViewClick();
          }
        });
  }

  public static void reset(MerchantVerifyDetailActivity target) {
    // Clears the base fields and this screen's four fields, but the click listener stays attached
    // to the update button.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.nameView = null;
    target.recyclerView = null;
    target.llUpdateView = null;
    target.reasonView = null;
  }
}
