/*
 * Binds the three views OfficialMallActivity needs from its layout through ButterKnife's Finder,
 * after the base toolbar injector has bound its own views. The reset method undoes this in the
 * same order, so the base fields and these fields are cleared together.
 */
package com.alpha.gather.ui.activity.mall;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarWActivity$$ViewInjector;

public class OfficialMallActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final OfficialMallActivity target, Object source)
    {
        BaseToolBarWActivity$$ViewInjector.inject(finder, target, source);

        View view;
        // findRequiredView throws if the id is not in the layout; the quoted text names the field
        // in that error.
        view = finder.findRequiredView(source, R.id.numView, "field 'numView'");
        target.numView = (TextView)view;
        view = finder.findRequiredView(source, R.id.shopCartView, "field 'shopCartView'");
        target.shopCartView = (ImageView)view;
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView)view;
    }

    public static void reset(OfficialMallActivity target)
    {
        BaseToolBarWActivity$$ViewInjector.reset(target);
        target.numView = null;
        target.shopCartView = null;
        target.recyclerView = null;
    }
}
