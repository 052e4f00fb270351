/*
 * Binds MerchantInfoActivity's view fields and click handlers for ButterKnife. inject looks up
 * five TextViews by id and stores them in the activity's fields. It then attaches a click listener
 * to nine views, and each listener forwards to settleViewClick, which branches on the clicked
 * view's id. reset clears those five fields again, but the listeners stay on their views.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;

/**
 * Designed For ButterKnife
 *
 */
public class MerchantInfoActivity$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks any of these ids makes
     * binding fail, and the quoted field or method text names the missing binding. source is the
     * object the views are looked up in.
     */
    public static void inject(ButterKnife.Finder finder, final MerchantInfoActivity target, Object source) {

        target.tvSonghuo = ((TextView) finder.findRequiredView(source, R.id.tv_songhuo, "field 'tvSonghuo'"));
        target.tvZiti = ((TextView) finder.findRequiredView(source, R.id.tv_ziti, "field 'tvZiti'"));
        target.tvTiyan = ((TextView) finder.findRequiredView(source, R.id.tv_tiyan, "field 'tvTiyan'"));
        target.tvCarDot = ((TextView) finder.findRequiredView(source, R.id.tv_car_dot, "field 'tvCarDot'"));
        target.tvTitle = ((TextView) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"));
        // All nine listeners call the same method, and settleViewClick tells them apart by getId.
        // Each id wired here therefore needs a matching case there, or the click reaches its
        // default branch and does nothing.
        finder.findRequiredView(source, R.id.settleView, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.llSettleView, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.backView, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.bt_share, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.bt_jianjie, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.starView, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.bt_collect, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.locationView, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
        finder.findRequiredView(source, R.id.phoneView, "method 'settleViewClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                target.settleViewClick(view);
            }
        });
    }

    /**
     * Nulls only the five fields that inject assigned; the click listeners already set on the
     * views are not removed and still hold the target.
     */
    public static void reset(MerchantInfoActivity target) {

        target.tvSonghuo = null;
        target.tvZiti = null;
        target.tvTiyan = null;
        target.tvCarDot = null;
        target.tvTitle = null;
    }
}
