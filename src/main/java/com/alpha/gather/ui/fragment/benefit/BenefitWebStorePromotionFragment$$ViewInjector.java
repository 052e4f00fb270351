/*
 * Binds BenefitWebStorePromotionFragment's two text views from its layout by id, failing with the
 * quoted field name if either id is missing; reset nulls both references so they are not held once
 * the layout is gone.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

public class BenefitWebStorePromotionFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.alpha.gather.ui.fragment.benefit.BenefitWebStorePromotionFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.nameView = (TextView) view;
        view = finder.findRequiredView(source, R.id.transIntegralView, "field 'transIntegralView'");
        target.transIntegralView = (TextView) view;
    }

    public static void reset(com.alpha.gather.ui.fragment.benefit.BenefitWebStorePromotionFragment target) {
        target.nameView = null;
        target.transIntegralView = null;
    }
}
