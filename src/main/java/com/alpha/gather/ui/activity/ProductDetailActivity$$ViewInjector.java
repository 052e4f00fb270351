/*
 * Binds ProductDetailActivity's package-private view fields to its layout through ButterKnife's
 * finder and connects five of them to click handlers on the activity. inject looks up each id on
 * source, stores the view in the matching field and attaches a listener that calls straight into
 * the activity. reset clears the same eighteen fields. inject needs the layout to already exist,
 * because findRequiredView throws when an id is not found.
 */
package com.alpha.gather.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.zk.banner.Banner;

public class ProductDetailActivity$$ViewInjector
{
    /**
     * Each listener captures the final target, so clicks call the activity passed in here. The
     * description strings are used only in the finder's error message when an id is missing.
     */
    public static void inject(ButterKnife.Finder finder, final ProductDetailActivity target, Object source)
    {
        // Reused for every view that needs both a field and a listener, so the listener is
        // attached to the same instance that is stored in the field.
        View view;
        view = finder.findRequiredView(source, R.id.backView, "field 'backView' and method 'backClick'");
        target.backView = view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.backClick();
            }
        });
        // Plain fields are cast straight from the finder result, so a layout view of a different
        // type fails here with ClassCastException.
        target.containerView = (LinearLayout) finder.findRequiredView(source, R.id.containerView, "field 'containerView'");
        view = finder.findRequiredView(source, R.id.storeView, "field 'storeView' and method 'gotoStore'");
        target.storeView = view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.gotoStore();
            }
        });
        view = finder.findRequiredView(source, R.id.purchaseView, "field 'purchaseView' and method 'purchaseClick'");
        target.purchaseView = view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.purchaseClick();
            }
        });
        target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
        target.productNameView = (TextView) finder.findRequiredView(source, R.id.productNameView, "field 'productNameView'");
        target.labelsView = (TextView) finder.findRequiredView(source, R.id.labelsView, "field 'labelsView'");
        target.priceView = (TextView) finder.findRequiredView(source, R.id.priceView, "field 'priceView'");
        target.salesNumView = (TextView) finder.findRequiredView(source, R.id.salesNumView, "field 'salesNumView'");
        target.integralView = (TextView) finder.findRequiredView(source, R.id.integralView, "field 'integralView'");
        target.scoreView = (TextView) finder.findRequiredView(source, R.id.scoreView, "field 'scoreView'");
        target.addressView = (TextView) finder.findRequiredView(source, R.id.addressView, "field 'addressView'");
        target.deliverTimeView = (TextView) finder.findRequiredView(source, R.id.deliverTimeView, "field 'deliverTimeView'");
        target.baozhangView = (TextView) finder.findRequiredView(source, R.id.baozhangView, "field 'baozhangView'");
        target.typesContainerView = (LinearLayout) finder.findRequiredView(source, R.id.typesContainerView, "field 'typesContainerView'");
        view = finder.findRequiredView(source, R.id.selectSpecsView, "field 'selectSpecsView' and method 'selectSpecsClick'");
        target.selectSpecsView = view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.selectSpecsClick();
            }
        });
        target.shareView = (ImageView) finder.findRequiredView(source, R.id.shareView, "field 'shareView'");
        view = finder.findRequiredView(source, R.id.starView, "field 'starView' and method 'starViewClick'");
        // starView is kept as a plain View long enough to attach the listener and is cast only
        // when stored in the field.
        target.starView = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                target.starViewClick();
            }
        });
    }

    /**
     * Sets every field that inject assigned back to null, but leaves the click listeners on the
     * views themselves. The activity must not use these fields afterwards.
     */
    public static void reset(ProductDetailActivity target)
    {
        target.backView = null;
        target.containerView = null;
        target.storeView = null;
        target.purchaseView = null;
        target.mBanner = null;
        target.productNameView = null;
        target.labelsView = null;
        target.priceView = null;
        target.salesNumView = null;
        target.integralView = null;
        target.scoreView = null;
        target.addressView = null;
        target.deliverTimeView = null;
        target.baozhangView = null;
        target.typesContainerView = null;
        target.selectSpecsView = null;
        target.shareView = null;
        target.starView = null;
    }
}
