/*
 * Binds the merchant detail screen's back, share and star buttons, its swipe layout and its
 * product grid onto the activity's fields. Each button's click is sent to the matching activity
 * method. reset nulls all five fields in the same order.
 */
package com.alpha.gather.ui.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class StoredetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.StoredetailsActivity target, Object source) {
    View view;
    // Every click listener calls through target, which is why inject declares it final.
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
    // Share clicks go to shareViewClick, which does nothing until both a user and the merchant
    // detail are present.
    view = finder.findRequiredView(source, R.id.shareView, "field 'shareView' and method 'shareViewClick'");
    target.shareView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.shareViewClick();
        }
      });
    // Star clicks go to starViewClick, which starts the favorite request.
    view = finder.findRequiredView(source, R.id.starView, "field 'starView' and method 'starViewClick'");
    target.starView = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          target.starViewClick();
        }
      });
  }
  public static void reset(com.alpha.gather.ui.activity.StoredetailsActivity target) {
    target.backView = null;
    target.swipeLayout = null;
    target.recyclerView = null;
    target.shareView = null;
    target.starView = null;
  }
}
