/*
 * Binds the fragment's view fields to the views in its layout and clears them again. inject looks
 * up each layout id through the ButterKnife finder, casts the view to the field's type and stores
 * it on the fragment. It must run against the inflated root before the fragment touches any of
 * these fields. reset nulls the same eleven fields so the fragment no longer holds views from a
 * destroyed hierarchy.
 */
package com.alpha.gather.ui.fragment.tab;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alpha.gather.R;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zk.banner.Banner;

public class CollageTabFragment$$ViewInjector
{
    /**
     * Each lookup is a required one, so an id missing from the layout makes the finder fail; the
     * quoted field name is the description it passes for that case.
     */
    public static void inject(ButterKnife.Finder finder, CollageTabFragment target, Object source)
    {
        target.swipeLayout = (SwipeRefreshLayout)finder.findRequiredView(source, R.id.swipeLayout, "field \'swipeLayout\'");
        target.recyclerView = (RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field \'recyclerView\'");
        // statusBar is stored as a plain View, so no cast is needed.
        target.statusBar = finder.findRequiredView(source, R.id.statusBar, "field \'statusBar\'");
        target.mBanners = (Banner)finder.findRequiredView(source, R.id.mBanners, "field \'mBanners\'");
        target.mAppBarLayout = (AppBarLayout)finder.findRequiredView(source, R.id.mAppBarLayout, "field \'mAppBarLayout\'");
        target.marqueeView = (TextBannerView)finder.findRequiredView(source, R.id.marqueeView, "field \'marqueeView\'");
        target.linNotice = (LinearLayout)finder.findRequiredView(source, R.id.lin_notice, "field \'linNotice\'");
        target.tvInfo = (TextView)finder.findRequiredView(source, R.id.tv_notice_info, "field \'tvInfo\'");
        target.reBan = (RelativeLayout)finder.findRequiredView(source, R.id.re_ban, "field \'reBan\'");
        target.typeRecyclerView = (RecyclerView)finder.findRequiredView(source, R.id.typeRecyclerView, "field \'typeRecyclerView\'");
        target.tvNoData = (TextView)finder.findRequiredView(source, R.id.tv_no_data, "field \'tvNoData\'");
    }

    /**
     * Clears exactly the fields inject sets, and no others.
     */
    public static void reset(CollageTabFragment target)
    {
        target.swipeLayout = null;
        target.recyclerView = null;
        target.statusBar = null;
        target.mBanners = null;
        target.mAppBarLayout = null;
        target.marqueeView = null;
        target.linNotice = null;
        target.tvInfo = null;
        target.reBan = null;
        target.typeRecyclerView = null;
        target.tvNoData = null;
    }
}
