/*
 * Binds the views of a LeagueBusinessTabFragment to its fields by resource id and attaches click
 * listeners to five of them that call the fragment's handler methods. The source is whatever holds
 * the inflated layout, and the ButterKnife Finder does the lookups. reset clears the same twelve
 * fields inject assigns.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.zk.banner.Banner;

public class LeagueBusinessTabFragment$$ViewInjector {
    /**
     * Each lookup goes through findRequiredView, so the layout behind source must contain every
     * listed id. The description string names the field, and the bound method where there is one,
     * for the error ButterKnife raises when an id is absent.
     */
    public static void inject(ButterKnife.Finder finder, final LeagueBusinessTabFragment target, Object source) {
        target.searchView = (EditText) finder.findRequiredView(source, R.id.searchView, "field 'searchView'");
        // One lookup serves both the field and its listener. The local variable is reused below
        // for each later field-plus-method pair.
        View view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'ivQrCode' and method 'clickQrcode'");
        target.ivQrCode = (ImageView) view;
        // The anonymous listener captures the final target, so every click calls into the fragment
        // instance that was injected.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickQrcode(v);
            }
        });
        view = finder.findRequiredView(source, R.id.regionView, "field 'regionView' and method 'clickRegion'");
        target.regionView = view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clickRegion takes no View argument, unlike the other four handlers, so the
                // clicked view is not passed on.
                target.clickRegion();
            }
        });
        target.checkedAdressView = (TextView) finder.findRequiredView(source, R.id.checkedAdressView, "field 'checkedAdressView'");
        target.swipeLayout = (SwipeRefreshLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.typeView, "field 'typeView' and method 'clickClassify'");
        target.typeView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickClassify(v);
            }
        });
        view = finder.findRequiredView(source, R.id.sortView, "field 'sortView' and method 'clickSort'");
        target.sortView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickSort(v);
            }
        });
        view = finder.findRequiredView(source, R.id.dicView, "field 'dicView' and method 'clickDic'");
        target.dicView = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                target.clickDic(v);
            }
        });
        // statusBar and the next two fields get no listener; the fragment wires the banner and app
        // bar itself in initWidget.
        target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field 'statusBar'");
        target.mBanner = (Banner) finder.findRequiredView(source, R.id.mBanners, "field 'mBanner'");
        target.mAppBarLayout = (AppBarLayout) finder.findRequiredView(source, R.id.mAppBarLayout, "field 'mAppBarLayout'");
    }

    /**
     * Nulls exactly the twelve fields that inject assigns. Listeners already set on the views are
     * not touched here.
     */
    public static void reset(LeagueBusinessTabFragment target) {
        target.searchView = null;
        target.ivQrCode = null;
        target.regionView = null;
        target.checkedAdressView = null;
        target.swipeLayout = null;
        target.recyclerView = null;
        target.typeView = null;
        target.sortView = null;
        target.dicView = null;
        target.statusBar = null;
        target.mBanner = null;
        target.mAppBarLayout = null;
    }
}
