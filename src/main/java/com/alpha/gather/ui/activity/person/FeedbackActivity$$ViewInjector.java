/*
 * Binds the feedback screen's text field and submit button into the activity. The submit tap is
 * routed to submmitViewClick. The toolbar is bound first, and reset clears both fields after the
 * base fields.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class FeedbackActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FeedbackActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.contentView, "field 'contentView'");
    target.contentView = (EditText) view;
    // One lookup both stores the button in submmitView and attaches the click listener. The
    // description names both uses for the error message.
    view = finder.findRequiredView(source, R.id.submmitView, "field 'submmitView' and method 'submmitViewClick'");
    target.submmitView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          // Taps are forwarded without the clicked view.
          target.submmitViewClick();
        }
      });
  }

  public static void reset(FeedbackActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.contentView = null;
    target.submmitView = null;
  }
}
