/*
 * Binds the merchant-settings screen's views to fields on the activity, wires its click rows to
 * the activity's handler methods, and later releases those references. inject first lets the base
 * toolbar injector bind the inherited fields. It then looks up each required view by resource id
 * through the finder, casts it to the field's widget type and, for the clickable rows, installs a
 * listener that forwards each tap to a method on the target. reset mirrors this: the base injector
 * clears its fields first, then every field bound here is set to null.
 */
package com.alpha.gather.ui.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class SettingMerchantInfoActivity$$ViewInjector {
  /**
   * The finder resolves views from source, so the same code can bind from an Activity or a View.
   * Every lookup is required, so a layout missing any of these ids stops binding with an error
   * that quotes the descriptive string passed alongside the id.
   */
  public static void inject(ButterKnife.Finder finder, final SettingMerchantInfoActivity target, Object source) {
    // Binds the fields the toolbar base activity declares; without this call those inherited
    // fields would stay null.
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    // One local is reused for every lookup. Each cast below must match the widget actually in the
    // layout, or a ClassCastException is thrown at bind time.
    View view;
    view = finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
    target.phoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.logoView, "field 'logoView'");
    target.logoView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.merchantNameView, "field 'merchantNameView'");
    target.merchantNameView = (TextView) view;
    view = finder.findRequiredView(source, R.id.classifyView, "field 'classifyView'");
    target.classifyView = (TextView) view;
    view = finder.findRequiredView(source, R.id.alipayNameView, "field 'alipayNameView'");
    target.alipayNameView = (EditText) view;
    view = finder.findRequiredView(source, R.id.contactsView, "field 'contactsView'");
    target.contactsView = (TextView) view;
    view = finder.findRequiredView(source, R.id.contactPhoneView, "field 'contactPhoneView'");
    target.contactPhoneView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cityView, "field 'cityView'");
    target.cityView = (TextView) view;
    view = finder.findRequiredView(source, R.id.detailAddressView, "field 'detailAddressView'");
    target.detailAddressView = (EditText) view;
    view = finder.findRequiredView(source, R.id.startTimeView, "field 'startTimeView'");
    target.startTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.endTimeView, "field 'endTimeView'");
    target.endTimeView = (TextView) view;
    view = finder.findRequiredView(source, R.id.partnerRecycleView, "field 'partnerRecycleView'");
    target.partnerRecycleView = (RecyclerView) view;
    // This row is both kept in a field and made clickable. The listener captures the final target
    // and calls partnerAddViewClick on every tap.
    view = finder.findRequiredView(source, R.id.partnerAddView, "field 'partnerAddView' and method 'partnerAddViewClick'");
    target.partnerAddView = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.partnerAddViewClick();
        }
      });
    view = finder.findRequiredView(source, R.id.conductRecycleView, "field 'conductRecycleView'");
    target.conductRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.positionRecycleView, "field 'positionRecycleView'");
    target.positionRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.pointView, "field 'pointView'");
    target.pointView = (TextView) view;
    view = finder.findRequiredView(source, R.id.introductionView, "field 'introductionView'");
    target.introductionView = (TextView) view;
    view = finder.findRequiredView(source, R.id.featureProductView, "field 'featureProductView'");
    target.featureProductView = (TextView) view;
    view = finder.findRequiredView(source, R.id.merchantPhotoRecycleView, "field 'merchantPhotoRecycleView'");
    target.merchantPhotoRecycleView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.qualifRecycleView, "field 'qualifRecycleView'");
    target.qualifRecycleView = (RecyclerView) view;
    // The submit view is stored and forwards its taps to commitClick; the activity toggles its
    // enabled state around each submission.
    view = finder.findRequiredView(source, R.id.commitView, "field 'commitView' and method 'commitClick'");
    target.commitView = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.commitClick();
        }
      });
    view = finder.findRequiredView(source, R.id.pledgeCheckView, "field 'pledgeCheckView'");
    target.pledgeCheckView = (CheckBox) view;
    // From here on, the rows are bound only for their clicks. No field keeps them, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.llLogoView, "method 'llLogoClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.llLogoClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llCategoryView, "method 'llCategoryClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // This is the only handler that receives the clicked view. The target uses it as the
          // anchor for its category popup.
          target.llCategoryClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.llAreaView, "method 'llAreaClicl'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.llAreaClicl();
        }
      });
    view = finder.findRequiredView(source, R.id.lllocalView, "method 'lllocalClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.lllocalClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llStartTimeView, "method 'llStartTimeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.llStartTimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.llEndimeView, "method 'llEndimeClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.llEndimeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.conductAddView, "method 'conductAddClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.conductAddClick();
        }
      });
    view = finder.findRequiredView(source, R.id.positionAddView, "method 'positionAddClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          target.positionAddClick();
        }
      });
  }

  /**
   * Clears every field that inject assigned, after the base injector clears its own. The listeners
   * stay attached to the views themselves. Views bound only for clicks have no field to null.
   */
  public static void reset(SettingMerchantInfoActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.phoneView = null;
    target.logoView = null;
    target.merchantNameView = null;
    target.classifyView = null;
    target.alipayNameView = null;
    target.contactsView = null;
    target.contactPhoneView = null;
    target.cityView = null;
    target.detailAddressView = null;
    target.startTimeView = null;
    target.endTimeView = null;
    target.partnerRecycleView = null;
    target.partnerAddView = null;
    target.conductRecycleView = null;
    target.positionRecycleView = null;
    target.pointView = null;
    target.introductionView = null;
    target.featureProductView = null;
    target.merchantPhotoRecycleView = null;
    target.qualifRecycleView = null;
    target.commitView = null;
    target.pledgeCheckView = null;
  }
}
