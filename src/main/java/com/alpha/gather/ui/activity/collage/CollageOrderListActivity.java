/*
 * Lists team orders in five tabs: buying, not won, awaiting shipment, awaiting receipt and
 * completed. Each tab holds its own fragment. initWidget builds the pager from parallel fragment
 * and title lists, links the tab bar to it and opens the page given by the "currentPage" extra,
 * which start sets when launching.
 */
package com.alpha.gather.ui.activity.collage;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.InjectView;

public class CollageOrderListActivity extends BaseToolBarActivity {
    @InjectView(R.id.tabLayout)
    TabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Parallel lists: the title at index i labels the fragment at index i, so both must be filled
     * in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    private int currentPage = 0;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("抢购订单");
        // Defaults to the first tab, 0, when the extra is absent.
        currentPage = getIntent().getIntExtra("currentPage", 0);
        fragments.add(new CollageOrderFragment());
        fragments.add(new CollageOrderTwoFragment());
        fragments.add(new CollageOrderThreeFragment());
        fragments.add(new CollageOrderFourFragment());
        fragments.add(new CollageOrderFiveFragment());
        titles.add("抢购中");
        titles.add("未抢中");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("已完成");
        viewPager.setAdapter(new CommonPagerAdapter(fragments, titles, getSupportFragmentManager()));
        // The tabs are built from the adapter's page titles, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
        // A height of zero hides the selected-tab underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        // Expects 0 to 4, matching the order the fragments were added.
        viewPager.setCurrentItem(currentPage);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_tab;
    }

    /**
     * Puts the starting tab index under "currentPage", the key initWidget reads.
     */
    public static void start(Activity activity, int currentPage) {
        Intent intent = new Intent(activity, CollageOrderListActivity.class);
        intent.putExtra("currentPage", currentPage);
        activity.startActivity(intent);
    }


}
