/*
 * Binds a ChangeUsernameActivity after the toolbar bindings. The save button is stored in a field
 * and also given a listener that calls saveNameClick, and the name field is stored. reset clears
 * both fields but leaves the listener on the button.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class ChangeUsernameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChangeUsernameActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.saveBtn, "field 'saveBtn' and method 'saveNameClick'");
    target.saveBtn = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.saveNameClick();
        }
      });
    target.nicknameView = (EditText) finder.findRequiredView(source, R.id.nicknameView, "field 'nicknameView'");
  }

  public static void reset(ChangeUsernameActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.saveBtn = null;
    target.nicknameView = null;
  }
}
