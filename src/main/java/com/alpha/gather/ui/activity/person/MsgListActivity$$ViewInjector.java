/*
 * Binds the message list and its swipe-refresh container into the activity, after the toolbar
 * views from the base binder. reset clears both fields after the base fields.
 */
package com.alpha.gather.ui.activity.person;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class MsgListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MsgListActivity target, Object source) {
    BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // The SwipeRefreshLayout with id swipeLayout is stored in the field named smartRefreshLayout.
    // That field's name does not match the layout id.
    view = finder.findRequiredView(source, R.id.swipeLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SwipeRefreshLayout) view;
  }

  public static void reset(MsgListActivity target) {
    BaseToolBarActivity$$ViewInjector.reset(target);

    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
