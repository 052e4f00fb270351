/*
 * Binds the six ShopCartActivity views from the layout through ButterKnife's Finder, after the
 * base toolbar injector runs. It also wires llAllCheckView's clicks to target.llAllCheckViewClick.
 * reset clears the base fields and then the six view fields. The click listener stays on its view.
 */
package com.alpha.gather.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarWActivity$$ViewInjector;
import com.github.nukc.stateview.StateView;

public class ShopCartActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final ShopCartActivity target, Object source)
    {
        BaseToolBarWActivity$$ViewInjector.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.stateView, "field 'stateView'");
        target.stateView = (StateView)view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)view;
        view = finder.findRequiredView(source, R.id.allCheckView, "field 'allCheckView'");
        target.allCheckView = (ImageView)view;
        view = finder.findRequiredView(source, R.id.totalPriceView, "field 'totalPriceView'");
        target.totalPriceView = (TextView)view;
        view = finder.findRequiredView(source, R.id.vipPriceView, "field 'vipPriceView'");
        target.vipPriceView = (TextView)view;
        view = finder.findRequiredView(source, R.id.payView, "field 'payView'");
        target.payView = (TextView)view;
        // llAllCheckView has no field of its own; it is only looked up so a click listener can be
        // attached. The quoted text names the method in the error thrown if the id is missing.
        view = finder.findRequiredView(source, R.id.llAllCheckView, "method 'llAllCheckViewClick'");
        // The anonymous listener keeps a reference to target and calls llAllCheckViewClick on each
        // tap.
        view.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View p0) {
            target.llAllCheckViewClick();
          }
        });
    }

    public static void reset(ShopCartActivity target)
    {
        BaseToolBarWActivity$$ViewInjector.reset(target);
        // Only fields are nulled here; the listener set in inject is left on the view.
        target.stateView = null;
        target.recyclerView = null;
        target.allCheckView = null;
        target.totalPriceView = null;
        target.vipPriceView = null;
        target.payView = null;
    }
}
