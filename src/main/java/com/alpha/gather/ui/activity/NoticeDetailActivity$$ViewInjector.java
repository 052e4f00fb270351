/*
 * Binds the four text views of the notice detail screen into NoticeDetailActivity after the
 * toolbar base class binds its own views, and nulls them again on reset.
 */
package com.alpha.gather.ui.activity;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class NoticeDetailActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final NoticeDetailActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails, naming the quoted field, when the id is absent from the layout.
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.contentView = (TextView) finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.companyView = (TextView) finder.findRequiredView(source, R.id.companyView, "field 'companyView'");
    target.dateView = (TextView) finder.findRequiredView(source, R.id.dateView, "field 'dateView'");
  }

  public static void reset(NoticeDetailActivity target) {
    // The base views are cleared first, in the same order that inject uses.
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.titleTextView = null;
    target.contentView = null;
    target.companyView = null;
    target.dateView = null;
  }
}
