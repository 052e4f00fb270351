/*
 * Binds the web screen's WebView after the toolbar base injector has bound the inherited views;
 * reset clears the base fields first and then webView.
 */
package com.alpha.gather.ui.activity;

import android.webkit.WebView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class WebActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.WebActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
  }
  public static void reset(com.alpha.gather.ui.activity.WebActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.webView = null;
  }
}
