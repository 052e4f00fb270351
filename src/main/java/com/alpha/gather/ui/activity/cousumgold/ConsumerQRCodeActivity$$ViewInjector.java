/*
 * Binds the state view and the QR image onto ConsumerQRCodeActivity after the base toolbar
 * binding, and wires the submmitView button to submmitViewClick. The button itself is not kept as
 * a field. reset clears the two fields after the base reset.
 */
package com.alpha.gather.ui.activity.cousumgold;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class ConsumerQRCodeActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ConsumerQRCodeActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    target.stateView = (StateView) finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
    target.qrCodeView = (ImageView) finder.findRequiredView(source, R.id.qrCodeView, "field 'qrCodeView'");
    // The listener ignores the clicked View and calls the activity's save handler.
    finder.findRequiredView(source, R.id.submmitView, "method 'submmitViewClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View view
        ) {
          target.submmitViewClick();
        }
      });
  }

  public static void reset(ConsumerQRCodeActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.stateView = null;
    target.qrCodeView = null;
  }
}
