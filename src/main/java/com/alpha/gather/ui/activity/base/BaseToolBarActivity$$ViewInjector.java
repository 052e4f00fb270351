/*
 * Binds the toolbar views of a BaseToolBarActivity: inject looks up backView and titleView as
 * required views and routes backView clicks to back(), and reset nulls both fields. Subclass
 * injectors call these first.
 */
package com.alpha.gather.ui.activity.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class BaseToolBarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BaseToolBarActivity target, Object source) {
    View view;
    // Required lookups fail when the id is absent, so every layout used by these activities must
    // contain backView and titleView.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'back'");
    target.backView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.back();
        }
      });
    target.titleView = (TextView) finder.findRequiredView(source, R.id.titleView, "field 'titleView'");
  }

  public static void reset(BaseToolBarActivity target) {
    target.backView = null;
    target.titleView = null;
  }
}
