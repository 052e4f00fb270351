/*
 * Presents two tabs of submitted merchants, online and applying, in a ViewPager linked to a
 * TabLayout. initWidget sets the title and calls initViews. initViews first fills the parallel
 * titles and fragments lists, then builds the pager adapter from them and links the tabs to the
 * pager. The right toolbar button opens MerchantAddPhoneActivity.
 */
package com.alpha.gather.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.ui.fragment.merchant.ApplyingMerchantFragment;
import com.alpha.gather.ui.fragment.merchant.OnlineMerchantFragment;

import java.util.ArrayList;
import java.util.List;

public class MyCommitMerchantActivity extends BaseToolBar2Activity  implements ViewPager.OnPageChangeListener{
    TabLayout tabLayoutView;
    ViewPager viewPager;
    TextView btRight;
    CommonPagerAdapter commonPagerAdapter;
    /**
     * titles and fragments are matched by index, so entry i of titles labels entry i of fragments.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    int currentpage = 0;

    public static void start(Activity activity){
        Intent intent = new Intent(activity,MyCommitMerchantActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("商家推广列表");

        initViews();
    }




    protected void initViews() {
        // The lists must be filled before the adapter is built, since the adapter and the
        // offscreen limit below read them.
        initLists();

        FragmentManager manager = getSupportFragmentManager();

        commonPagerAdapter = new CommonPagerAdapter(fragments, titles, manager);

        viewPager.setAdapter(commonPagerAdapter);
        // With two fragments the limit is 2, so neither page is destroyed while the other is
        // shown.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        tabLayoutView.setupWithViewPager(viewPager);
        // A zero-height indicator hides the underline beneath the selected tab.
        tabLayoutView.setSelectedTabIndicatorHeight(0);
        // currentpage is 0 and never changed, so the pager opens on the first tab.
        viewPager.setCurrentItem(currentpage);
    }

    protected void initLists() {
        titles.add("已上线");
        titles.add("申请中");
        fragments.add(new OnlineMerchantFragment());
        fragments.add(new ApplyingMerchantFragment());
    }

    /**
     * The three page-change callbacks are empty, so registering this listener changes no
     * behaviour.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_commit_merchant;
    }

    public void recommendClick(){
        MerchantAddPhoneActivity.start(this);
    }
}
