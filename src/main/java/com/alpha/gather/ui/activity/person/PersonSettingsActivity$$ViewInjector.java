/*
 * Binds the settings screen's views and click handlers onto a PersonSettingsActivity through
 * ButterKnife's Finder, and clears those references again in reset. inject first delegates to
 * BaseToolBarActivity$$ViewInjector, so the inherited toolbar fields are bound before this
 * screen's own, and reset likewise calls the base reset before nulling its fields. Every lookup
 * goes through findRequiredView, so a layout lacking any listed id stops the whole injection
 * instead of leaving a null field behind. Some views are only stored as fields, some only get a
 * click listener that calls back into the activity, and some get both.
 */
package com.alpha.gather.ui.activity.person;

import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class PersonSettingsActivity$$ViewInjector {
  /**
   * target is final because each anonymous listener below captures it and calls back into the
   * activity for as long as the view keeps that listener.
   */
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.person.PersonSettingsActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup; each assignment replaces it just before the cast or
    // listener that uses it.
    View view;
    // The description string only feeds ButterKnife's error message when the id is not found in
    // source, naming the field or method that needed it.
    view = finder.findRequiredView(source, R.id.portraitView, "field 'portraitView'");
    // The cast has to match the widget declared in the layout; a different widget type throws
    // ClassCastException here, while binding, rather than later on use.
    target.portraitView = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.userNameView, "field 'userNameView'");
    target.userNameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.shopKeeperView, "field 'shopKeeperView'");
    target.shopKeeperView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.portraitSmallView, "field 'portraitSmallView'");
    target.portraitSmallView = (de.hdodenhof.circleimageview.CircleImageView) view;
    view = finder.findRequiredView(source, R.id.smalNameView, "field 'smalNameView'");
    target.smalNameView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.smalPhoneView, "field 'smalPhoneView'");
    target.smalPhoneView = (android.widget.TextView) view;
    // From here the rows are bound both as a field and as a click target; these fields are typed
    // as plain View, so no cast is needed and any widget type in the layout is accepted.
    view = finder.findRequiredView(source, R.id.llUsernameView, "field 'llUsernameView' and method 'changeUsername'");
    target.llUsernameView = view;
    // Each listener ignores the clicked view p0 and calls a no-argument method on the target,
    // which is why the activity's handlers take no View parameter.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.changeUsername();
        }
      });
    view = finder.findRequiredView(source, R.id.llPhoneView, "field 'llPhoneView' and method 'changePhone'");
    target.llPhoneView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.changePhone();
        }
      });
    view = finder.findRequiredView(source, R.id.llIdcardView, "field 'llIdcardView' and method 'bindIdCard'");
    target.llIdcardView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.bindIdCard();
        }
      });
    view = finder.findRequiredView(source, R.id.llsetPayPasswordView, "field 'llsetPayPasswordView' and method 'payPasswordClick'");
    target.llsetPayPasswordView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.payPasswordClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llReceiveAddressView, "field 'llReceiveAddressView' and method 'receiveAddress'");
    target.llReceiveAddressView = view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.receiveAddress();
        }
      });
    view = finder.findRequiredView(source, R.id.llWXView, "field 'llWXView' and method 'llWXViewClick'");
    // llWXView and llAlipayView, unlike the rows above, are cast to LinearLayout, so the layout
    // must declare them as LinearLayout.
    target.llWXView = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llWXViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bindVxTextView, "field 'bindVxTextView'");
    target.bindVxTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.llAlipayView, "field 'llAlipayView' and method 'llAlipayViewClick'");
    target.llAlipayView = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llAlipayViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.bindAlipayTextView, "field 'bindAlipayTextView'");
    target.bindAlipayTextView = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.bindIdcardView, "field 'bindIdcardView'");
    target.bindIdcardView = (android.widget.TextView) view;
    // shareView, llPhotoView and exitButton are only click targets: no field is assigned for them,
    // so reset has nothing to clear for these three.
    view = finder.findRequiredView(source, R.id.shareView, "method 'shareClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.shareClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llPhotoView, "method 'llPhotoClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.llPhotoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.exitButton, "method 'exitApp'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.exitApp();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, after the base reset; the click listeners set on the
   * views are not removed here.
   */
  public static void reset(com.alpha.gather.ui.activity.person.PersonSettingsActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.portraitView = null;
    target.userNameView = null;
    target.shopKeeperView = null;
    target.phoneView = null;
    target.portraitSmallView = null;
    target.smalNameView = null;
    target.smalPhoneView = null;
    target.llUsernameView = null;
    target.llPhoneView = null;
    target.llIdcardView = null;
    target.llsetPayPasswordView = null;
    target.llReceiveAddressView = null;
    target.llWXView = null;
    target.bindVxTextView = null;
    target.llAlipayView = null;
    target.bindAlipayTextView = null;
    target.bindIdcardView = null;
  }
}
