/*
 * Fragment pager adapter that serves pages and tab titles by index from two parallel lists; both
 * lists are stored, not copied.
 */
package com.alpha.gather.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager + TabLayout 通用的Fragment适配器：fragments和titles按下标一一对应。
 * 用FragmentStatePagerAdapter，页面列表换了之后新建的适配器不会拿回旧的Fragment。
 */
public class CommonPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;
    private List<String> titles;

    public CommonPagerAdapter(List<Fragment> fragments, List<String> titles, FragmentManager fm) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list gives zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles needs at least as many entries as fragments, or this index lookup fails.
        return titles.get(position);
    }
}
