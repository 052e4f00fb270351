/*
 * Binds BusinessIndexActivity: inject runs the toolbar injector first, then binds webView,
 * mCheckBox and btNext as required views and routes btNext clicks to onNextClick. reset clears the
 * toolbar fields and these three.
 */
package com.alpha.gather.ui.activity.circle;

import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BusinessIndexActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BusinessIndexActivity target, Object source) {
    // Toolbar fields are bound first, so setTitle in initWidget finds titleView.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.mCheckBox = (CheckBox) finder.findRequiredView(source, R.id.mCheckBox, "field 'mCheckBox'");
    View view;
    // btNext gets both a field, used by the checkbox listener to toggle enabled, and a click
    // handler.
    view = finder.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onNextClick'");
    target.btNext = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          target.onNextClick();
        }
      });
  }

  public static void reset(BusinessIndexActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.webView = null;
    target.mCheckBox = null;
    target.btNext = null;
  }
}
