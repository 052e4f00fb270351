/*
 * Binds the invite screen's views to its fields. The superclass's views are bound first. Then the
 * list, share button and swipe container are looked up by id as required views and cast to their
 * types, and share-button clicks go to the activity's onClick. reset clears the same fields after
 * the superclass's fields, so the activity keeps no view references once unbound.
 */
package com.alpha.gather.ui.activity.collage;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class CollageInviteActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.activity.collage.CollageInviteActivity target, Object source) {
        com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.mRecycel, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        // The description names both the field and the click handler, because this one view fills
        // btRight and also gets the listener.
        view = finder.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
        target.btRight = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View v
                    ) {
                        target.onClick(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.swipeLayout = (SwipeRefreshLayout) view;
    }

    public static void reset(com.alpha.gather.ui.activity.collage.CollageInviteActivity target) {
        com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector.reset(target);
        target.recyclerView = null;
        target.btRight = null;
        target.swipeLayout = null;
    }
}
