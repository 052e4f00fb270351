/*
 * Binds the coupon detail screen's views and click handlers onto a CouponDetailActivity, and
 * clears those references again. inject first hands the base toolbar part to
 * BaseToolBarActivity$$ViewInjector. It then looks up each required view by id from source, casts
 * it into the matching field, and attaches three click listeners that forward to
 * shareTextViewClick, llMerchantViewClick and llPhoneViewClick. reset mirrors inject: it resets
 * the base part, then nulls each field that inject set.
 */
package com.alpha.gather.ui.activity.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

/**
 * Holds only static helpers and keeps no state of its own; everything it binds lives on the
 * target.
 */
public class CouponDetailActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CouponDetailActivity target, Object source) {
        // The inherited fields are bound before this screen's own fields, the same order reset
        // follows.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);
        // findRequiredView fails instead of returning null when the id is absent; the quoted text
        // names the field for that error.
        target.llDrawingView = (LinearLayout) finder.findRequiredView(source, R.id.llDrawingView, "field 'llDrawingView'");
        View view;
        // One lookup serves both the field and the click listener, so the view is fetched once and
        // reused.
        view = finder.findRequiredView(source, R.id.shareTextView, "field 'shareTextView' and method 'shareTextViewClick'");
        target.shareTextView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.shareTextViewClick();
            }
        });
        target.imgView = (ImageView) finder.findRequiredView(source, R.id.imgView, "field 'imgView'");
        target.merchantImageView = (ImageView) finder.findRequiredView(source, R.id.merchantImageView, "field 'merchantImageView'");
        target.descView = (TextView) finder.findRequiredView(source, R.id.descView, "field 'descView'");
        target.nameView = (TextView) finder.findRequiredView(source, R.id.nameView, "field 'nameView'");
        target.addressDetailView = (TextView) finder.findRequiredView(source, R.id.addressDetailView, "field 'addressDetailView'");
        target.distanceView = (TextView) finder.findRequiredView(source, R.id.distanceView, "field 'distanceView'");
        target.phoneView = (TextView) finder.findRequiredView(source, R.id.phoneView, "field 'phoneView'");
        target.allPriceView = (TextView) finder.findRequiredView(source, R.id.allPriceView, "field 'allPriceView'");
        // llMerchantView and llPhoneView only get listeners and no field keeps them, which is why
        // reset leaves them alone.
        view = finder.findRequiredView(source, R.id.llMerchantView, "method 'llMerchantViewClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.llMerchantViewClick();
            }
        });
        view = finder.findRequiredView(source, R.id.llPhoneView, "method 'llPhoneViewClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.llPhoneViewClick();
            }
        });
    }

    /**
     * Only fields are nulled here; listeners stay attached to the views themselves.
     */
    public static void reset(CouponDetailActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.llDrawingView = null;
        target.shareTextView = null;
        target.imgView = null;
        target.merchantImageView = null;
        target.descView = null;
        target.nameView = null;
        target.addressDetailView = null;
        target.distanceView = null;
        target.phoneView = null;
        target.allPriceView = null;
    }

}
