/*
 * Binds the ID card screen's views to a BindIdCardActivity after the shared toolbar bindings. The
 * number field, the front and back preview images and their two placeholder icons are stored in
 * fields. The two photo areas and the confirm button get click listeners that call the activity's
 * pick and submit methods. Every lookup uses findRequiredView, so a layout missing one of these
 * ids fails at bind time rather than leaving a null field.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class BindIdCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BindIdCardActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    target.idcardNumView = (EditText) finder.findRequiredView(source, R.id.idcardNumView, "field 'idcardNumView'");
    target.cardFontImageView = (ImageView) finder.findRequiredView(source, R.id.cardFontImageView, "field 'cardFontImageView'");
    target.cardBackImageView = (ImageView) finder.findRequiredView(source, R.id.cardBackImageView, "field 'cardBackImageView'");
    target.addView1 = (ImageView) finder.findRequiredView(source, R.id.addView1, "field 'addView1'");
    target.addView2 = (ImageView) finder.findRequiredView(source, R.id.addView2, "field 'addView2'");
    View view;
    // The photo areas themselves are not stored; only their listeners reach the target.
    view = finder.findRequiredView(source, R.id.rlPhotoView1, "method 'rlPhoto1Click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.rlPhoto1Click();
        }
      });
    view = finder.findRequiredView(source, R.id.rlPhotoView2, "method 'rlPhoto2Click'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.rlPhoto2Click();
        }
      });
    view = finder.findRequiredView(source, R.id.confirmView, "method 'confirmClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.confirmClick();
        }
      });
  }

  /**
   * Nulls only the five stored fields; the three click listeners stay on their views.
   */
  public static void reset(BindIdCardActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.idcardNumView = null;
    target.cardFontImageView = null;
    target.cardBackImageView = null;
    target.addView1 = null;
    target.addView2 = null;
  }
}
