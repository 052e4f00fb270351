/*
 * Binds CouponAvialActivity's views after the base toolbar binder has run. The coupon list and the
 * selection summary text go into fields. The confirm button is found by id but not kept, and gets
 * a click listener that calls confirmViewClick. reset undoes the base bindings and nulls the two
 * fields.
 */
package com.alpha.gather.ui.activity.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

public class CouponAvialActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final CouponAvialActivity target, Object source)
    {
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.selectDesView = (TextView) finder.findRequiredView(source, R.id.selectDesView, "field 'selectDesView'");
        // findRequiredView fails with the quoted description if the id is not present in source.
        finder.findRequiredView(source, R.id.confirmView, "method 'confirmViewClick'")
                .setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        target.confirmViewClick();
                    }
                });
    }

    public static void reset(CouponAvialActivity target)
    {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.recyclerView = null;
        target.selectDesView = null;
    }
}
