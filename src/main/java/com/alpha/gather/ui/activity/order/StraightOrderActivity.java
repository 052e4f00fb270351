/*
 * Lists direct-pay orders in two swipeable tabs, each a StraightOrderFragment built with a filter
 * string. start passes the index of the tab to open; initWidget reads it, and initView then fills
 * the fragment and title lists and wires the pager, adapter and tab layout together.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.ui.fragment.order.StraightOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 描    述：直付订单
 * ================================================
 */
public class StraightOrderActivity extends BaseToolBarActivity {

    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    CommonPagerAdapter orderPagerAdapter;

    TabLayout tabLayout;
    ViewPager viewPager;

    /**
     * Index of the tab shown first; with two tabs, only 0 and 1 select a page.
     */
    int currentpage = 0;

    public static void start(Activity activity, int currentpage) {
        Intent intent = new Intent(activity, StraightOrderActivity.class);
        intent.putExtra("currentpage", currentpage);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initWidget() {
        super.initWidget();

        currentpage = getIntent().getIntExtra("currentpage", 0);
        setTitle("直付订单列表");
        initView();
    }

    private void initView() {
        // The lists must be filled before the adapter is built and before the offscreen limit
        // reads fragments.size().
        initList();
        FragmentManager fm = getSupportFragmentManager();
        orderPagerAdapter = new CommonPagerAdapter(fragments, titles, fm);
        viewPager.setAdapter(orderPagerAdapter);
        // With two fragments the limit is 2, so every page stays alive off screen instead of being
        // rebuilt on swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Called after setupWithViewPager, so the tab selection follows the pager to the requested
        // page.
        viewPager.setCurrentItem(currentpage);
    }

    private void initList() {
        // Fragments and titles pair up by index: position 0 uses filter "" under 全部, position 1
        // uses filter "N" under 待评价.
        fragments.add(StraightOrderFragment.newInstance(""));
        fragments.add(StraightOrderFragment.newInstance("N"));
        titles.add("全部");
        titles.add("待评价");

    }
}
