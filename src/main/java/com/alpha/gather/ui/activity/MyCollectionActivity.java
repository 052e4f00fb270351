/*
 * Shows the user's saved items as three tabs, each one a MerchantFragment built for one collection
 * type, paged by a ViewPager whose titles drive the tab strip. initWidget sets the title and calls
 * initViews. initViews fills the parallel title and fragment lists, then wires up the adapter, the
 * pager and the tabs.
 */
package com.alpha.gather.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.ui.fragment.collection.MerchantFragment;
import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {

    XTabLayout tabLayoutView;
    ViewPager viewPager;

    CommonPagerAdapter commonPagerAdapter;

    /**
     * Index-aligned with titles: fragment i sits under tab title i.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    /**
     * The tab selected when the screen opens; 0 is the first, the merchant tab.
     */
    int currentpage = 0;





    public static void start (Activity activity) {
        Intent intent = new Intent(activity, MyCollectionActivity.class);
        activity.startActivity(intent);

    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("收藏夹");


        initViews();


    }


    protected void initViews() {
        // initLists appends to the lists, so running initViews more than once would add the three
        // tabs again.
        initLists();

        FragmentManager fragmentManager = getSupportFragmentManager();
        commonPagerAdapter = new CommonPagerAdapter(fragments,titles,fragmentManager);
        viewPager.setAdapter(commonPagerAdapter);
        // A limit equal to the page count, three here, keeps each tab's fragment alive once it is
        // created, so switching tabs doesn't rebuild them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        // Runs after setAdapter so the tab strip can take its titles from the pager's adapter.
        tabLayoutView.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(currentpage);
    }


    protected void initLists(){
        titles.add("联盟商家");
        titles.add("网店");
        titles.add("商品");


        fragments.add(MerchantFragment.newInstance("MERCHANT"));
        fragments.add(MerchantFragment.newInstance("ONLINE_MERCHANT"));
        fragments.add(MerchantFragment.newInstance("ONLINE_MERCHANT_GOOD"));

    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
