/*
 * Lists the user's mall orders in five pager tabs, one MallOrderFragment per status filter,
 * opening on a tab index passed in the Intent. initWidget reads that index, registers for
 * EventBus, then fills the fragment and title lists before attaching the adapter. An OrderPayEvent
 * with status 1 jumps to the third tab, and onDestroy unregisters from the bus.
 */
package com.alpha.gather.ui.activity.order;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.alpha.gather.R;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.CommonPagerAdapter;
import com.alpha.gather.ui.fragment.order.MallOrderFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOrderActivity extends BaseToolBarActivity implements ViewPager.OnPageChangeListener {

    TabLayout tabLayout;
    ViewPager viewPager;

    CommonPagerAdapter orderPagerAdapter;

    /**
     * Parallel lists: the fragment at index i is shown under the title at index i, so both must be
     * filled in the same order.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();

    int currentpage = 0;

    /**
     * currentpage is a tab index from 0 (all) to 4 (awaiting review); OrderConfirmActivity passes
     * 2 to open on awaiting shipment.
     */
    public static void start(Activity activity,int currentpage) {
        Intent intent = new Intent(activity, MyOrderActivity.class);
        intent.putExtra("currentpage",currentpage);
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
        EventBus.getDefault().register(this);
        setTitle("我的订单");
        initView();
    }

    private void initView() {

        initList();
        FragmentManager fragmentManager = getSupportFragmentManager();
        orderPagerAdapter = new CommonPagerAdapter(fragments, titles, fragmentManager);
        viewPager.setAdapter(orderPagerAdapter);
        // A limit equal to the page count keeps all five fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.addOnPageChangeListener(this);
        // The tabs are built from the pager's adapter, so this must come after setAdapter.
        tabLayout.setupWithViewPager(viewPager);
        // Set last so the already linked tab strip follows the chosen page.
        viewPager.setCurrentItem(currentpage);
    }

    private void initList() {

        fragments.add(MallOrderFragment.newInstance("ALL"));
        fragments.add(MallOrderFragment.newInstance("NO_PAID"));
        fragments.add(MallOrderFragment.newInstance("NO_DELIVERED"));
        fragments.add(MallOrderFragment.newInstance("NO_RECEIPT"));
        fragments.add(MallOrderFragment.newInstance("NO_COMMENT"));

        titles.add("全部");
        titles.add("待付款");
        titles.add("待发货");
        titles.add("待收货");
        titles.add("待评价");
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void watchOrder(OrderPayEvent event) {
        // Only status 1 switches tabs, to index 2, the NO_DELIVERED list; other statuses, such as
        // the 5 posted after an evaluation, are ignored.
        if (event.getOrderStatus() == 1) {
            viewPager.setCurrentItem(2);
        }
    }

    @Override
    protected void onDestroy() {
        // Matches the register in initWidget so no further events reach this activity once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
