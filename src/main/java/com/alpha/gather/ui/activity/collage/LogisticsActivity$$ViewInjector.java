/*
 * Binds LogisticsActivity's list and pull-to-refresh views: inject first lets the base toolbar
 * binder bind its own views, then looks up each view by id in source and stores it in the target
 * field, and reset clears the base bindings and nulls both fields.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class LogisticsActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final LogisticsActivity target, Object source)
    {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    }

    public static void reset(LogisticsActivity target)
    {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.recyclerView = null;
        target.swipeLayout = null;
    }
}
