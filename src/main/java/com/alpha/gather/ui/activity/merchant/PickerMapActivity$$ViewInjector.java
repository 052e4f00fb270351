/*
 * Binds the map picker screen. inject runs the base toolbar binding, stores the map view and
 * address label in the activity, and routes clicks on the commit, cancel and search views to
 * commitClick, cancelClick and llSearchViewClick. reset clears only the two stored fields; the
 * three clickable views are not kept in fields.
 */
package com.alpha.gather.ui.activity.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.baidu.mapapi.map.MapView;

public class PickerMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PickerMapActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails when an id is missing from source, so the layout must contain all
    // five ids used here.
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.addressView = (TextView) finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
    finder.findRequiredView(source, R.id.commitView, "method 'commitClick'")
    .setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.commitClick();
          }
        });
    finder.findRequiredView(source, R.id.cancelView, "method 'cancelClick'")
    .setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.cancelClick();
          }
        });
    finder.findRequiredView(source, R.id.llSearchView, "method 'llSearchViewClick'")
    .setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
            View p0
          ) {
            target.llSearchViewClick();
          }
        });
  }

  public static void reset(PickerMapActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.mMapView = null;
    target.addressView = null;
  }
}
