/*
 * Binds the store list screen's search box, back button, swipe layout and list onto the activity's
 * fields, and sends back-button clicks to backClick. reset clears the same four fields again. Each
 * lookup is required, so an id missing from the layout fails during inject instead of leaving a
 * null field behind.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class StoreListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.StoreListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
    target.searchView = (EditText) view;
    // The description string names both the field and the click method, so a failed lookup points
    // at both bindings.
    view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'backClick'");
    target.backView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.backClick();
        }
      });
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.swipeLayout = (SwipeRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }
  public static void reset(com.alpha.gather.ui.activity.StoreListActivity target) {
    target.searchView = null;
    target.backView = null;
    target.swipeLayout = null;
    target.recyclerView = null;
  }
}
