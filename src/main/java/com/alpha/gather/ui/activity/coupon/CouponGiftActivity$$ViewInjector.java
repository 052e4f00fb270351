/*
 * Binds the coupon package screen's views onto a CouponGiftActivity, wires its three click
 * handlers, and clears the references again in reset. inject first hands the base toolbar part to
 * BaseToolBarActivity$$ViewInjector. It then fetches each required view by id from source and
 * casts it to its field type. The share, pay and QR code views are both stored and given listeners
 * that forward to shareTextViewClick, payViewClick and qrcodeViewClick. reset resets the base part
 * and then nulls every field that inject set.
 */
package com.alpha.gather.ui.activity.coupon;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity$$ViewInjector;

/**
 * Holds only static helpers; every bound reference lives on the target activity.
 */
public class CouponGiftActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CouponGiftActivity target, Object source) {
        // Base bindings come first, and reset clears them first in the same way.
        BaseToolBarActivity$$ViewInjector.inject(finder, target, source);

        // findRequiredView fails rather than returning null for a missing id, and the quoted text
        // names the field in that error.
        target.scrollView = (NestedScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.shareBGView = (RelativeLayout) finder.findRequiredView(source, R.id.shareBGView, "field 'shareBGView'");
        target.llDrawingView = (LinearLayout) finder.findRequiredView(source, R.id.llDrawingView, "field 'llDrawingView'");
        View view;
        // The same view becomes both the shareTextView field and the source of share clicks.
        view = finder.findRequiredView(source, R.id.shareTextView, "field 'shareTextView' and method 'shareTextViewClick'");
        target.shareTextView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.shareTextViewClick();
            }
        });
        target.descView = (TextView) finder.findRequiredView(source, R.id.descView, "field 'descView'");
        target.llRealView = (LinearLayout) finder.findRequiredView(source, R.id.llRealView, "field 'llRealView'");
        target.realPriceView = (TextView) finder.findRequiredView(source, R.id.realPriceView, "field 'realPriceView'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // payView is stored as well as clicked because the activity toggles its visibility and
        // enabled state.
        view = finder.findRequiredView(source, R.id.payView, "field 'payView' and method 'payViewClick'");
        target.payView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.payViewClick();
            }
        });
        // qrcodeView is likewise stored, since the activity hides it and shows it again.
        view = finder.findRequiredView(source, R.id.qrcodeView, "field 'qrcodeView' and method 'qrcodeViewClick'");
        target.qrcodeView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.qrcodeViewClick();
            }
        });
    }

    /**
     * Nulls the same fields inject set, so the activity drops its view references; listeners stay
     * on the views.
     */
    public static void reset(CouponGiftActivity target) {
        BaseToolBarActivity$$ViewInjector.reset(target);
        target.scrollView = null;
        target.shareBGView = null;
        target.llDrawingView = null;
        target.shareTextView = null;
        target.descView = null;
        target.llRealView = null;
        target.realPriceView = null;
        target.recyclerView = null;
        target.payView = null;
        target.qrcodeView = null;
    }

}
