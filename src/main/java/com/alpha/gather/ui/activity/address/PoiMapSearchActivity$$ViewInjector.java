/*
 * Binds the map search screen's views for ButterKnife. inject first lets the toolbar base class
 * bind its own views, then looks up each required view by resource id and casts it to the field's
 * declared type. reset clears the base bindings and nulls the same five fields.
 */
package com.alpha.gather.ui.activity.address;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;
import com.baidu.mapapi.map.MapView;

public class PoiMapSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.address.PoiMapSearchActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
    // findRequiredView fails, naming the quoted field description, when the layout lacks the id,
    // so each id used here must exist in the activity's layout.
    target.btRight = (TextView) finder.findRequiredView(source, R.id.bt_right, "field 'btRight'");
    target.tvArea = (TextView) finder.findRequiredView(source, R.id.tv_area, "field 'tvArea'");
    target.searchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.alpha.gather.ui.activity.address.PoiMapSearchActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);
    target.btRight = null;
    target.tvArea = null;
    target.searchView = null;
    target.mMapView = null;
    target.mRecyclerView = null;
  }
}
