/*
 * Bottom tab bar that swaps the main screen's tab fragments inside a host container. The host must
 * call setup after the view exists: setup needs mNavButtons from initWidget, and it supplies the
 * FragmentManager and container id that doTabChanged uses. Every selection goes through doSelect,
 * whether it comes from a click, from setup or from a HomeBanner event. doSelect toggles button
 * states, shows or creates the fragment, posts a TabEvent with the tab index and requests the
 * unread count. NavPresenter answers through getMemberMsgReceiveCount, which updates the badge on
 * the message button.
 */
package com.alpha.gather.ui.fragment.nav;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.NoReadEntity;
import com.alpha.gather.entity.TabEvent;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.NavTabContract;
import com.alpha.gather.mvp.presenter.NavPresenter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.fragment.tab.CollageTabFragment;
import com.alpha.gather.ui.fragment.tab.HomeTabFragment;
import com.alpha.gather.ui.fragment.tab.LeagueBusinessTabFragment;
import com.alpha.gather.ui.fragment.tab.MineTabFragment;
import com.alpha.gather.ui.fragment.tab.MineTabNewFragment;
import com.alpha.gather.ui.fragment.tab.MsgTabFragment;
import com.alpha.gather.ui.fragment.tab.WebStoreTabFragment;
import com.alpha.gather.ui.view.NavButton;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页底部导航。按钮从左到右就是Tab的位置（position）：
 * 0 拼团、1 首页、2 联盟商家、3 消息、4 网店、5 我的、6 旧版我的。
 * 选中一个Tab时在容器里显示它的Fragment（第一次选中才创建，之后隐藏/显示），
 * 并在EventBus上发TabEvent(position)，各Tab据此刷新（拼团页看0，消息页看3）；
 * 再点当前Tab回调OnNavigationReselectListener.onReselect。
 * “消息”按钮上显示未读消息数：页面回到前台、切换Tab、收到推送或消息被读/删（EventBus上的ValueItem）时重新获取。
 */
public class NavFragment extends BaseFragment implements View.OnClickListener, NavTabContract.View {

    private NavButton mNavCollage;
    private NavButton mNavHome;
    private NavButton mNavLeague;
    private NavButton mNavMsg;
    private NavButton mNavWebStore;
    private NavButton mNavMine;
    private NavButton mNavMineOld;
    /**
     * 下标就是Tab的位置
     */
    private NavButton[] mNavButtons;

    /**
     * These three are set only in setup, and doTabChanged needs them, so no tab can be shown
     * before setup runs.
     */
    private Context mHostContext;
    private int mContainerId;
    private FragmentManager mFragmentManager;
    /**
     * Null until the first selection; doSelect compares against it to detect a reselect.
     */
    private NavButton mCurrentNavButton;
    private OnNavigationReselectListener mOnNavigationReselectListener;
    private NavPresenter mNavPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_nav;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        mNavCollage = findView(R.id.nav_item_collage);
        mNavHome = findView(R.id.nav_item_home);
        mNavLeague = findView(R.id.nav_item_league);
        mNavMsg = findView(R.id.nav_item_msg);
        mNavWebStore = findView(R.id.nav_item_web_store);
        mNavMine = findView(R.id.nav_item_mine);
        mNavMineOld = findView(R.id.nav_item_mine_old);

        mNavCollage.init("拼团", CollageTabFragment.class);
        mNavHome.init("首页", HomeTabFragment.class);
        mNavLeague.init("联盟商家", LeagueBusinessTabFragment.class);
        mNavMsg.init("消息", MsgTabFragment.class);
        mNavWebStore.init("网店", WebStoreTabFragment.class);
        mNavMine.init("我的", MineTabNewFragment.class);
        mNavMineOld.init("旧版我的", MineTabFragment.class);

        mNavButtons = new NavButton[]{mNavCollage, mNavHome, mNavLeague, mNavMsg, mNavWebStore, mNavMine, mNavMineOld};
        for (NavButton navButton : mNavButtons) {
            navButton.setOnClickListener(this);
        }
        mNavPresenter = new NavPresenter(this);
        // The isRegistered check avoids a second registration, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the badge each time the screen returns to the foreground.
        mNavPresenter.getMemberMsgReceiveCount();
    }

    @Override
    public void onClick(View v) {
        if (v instanceof NavButton) {
            doSelect((NavButton) v);
        }
    }

    /**
     * MainActivity在onCreate里调用：Tab的Fragment放进containerId，默认选中第一个Tab（拼团）。
     * Activity重建时FragmentManager里已有的Tab先找回来隐藏，不会重复添加。
     */
    public void setup(Context context, FragmentManager fragmentManager, int contentId, OnNavigationReselectListener listener) {
        mHostContext = context;
        mFragmentManager = fragmentManager;
        mContainerId = contentId;
        mOnNavigationReselectListener = listener;

        // After re-creation the FragmentManager already holds the tab fragments under each
        // button's tag. Linking and hiding them first stops doTabChanged from adding duplicates
        // and leaves only the newly selected tab visible.
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        for (NavButton navButton : mNavButtons) {
            Fragment fragment = mFragmentManager.findFragmentByTag(navButton.getFragmentTag());
            if (fragment != null) {
                navButton.setFragment(fragment);
                ft.hide(fragment);
            }
        }
        ft.commit();

        // On a first call mCurrentNavButton is null, so this always selects tab 0 rather than
        // reselecting it.
        doSelect(mNavButtons[0]);
    }

    private void doSelect(NavButton newNavButton) {
        NavButton oldNavButton = null;
        if (mCurrentNavButton != null) {
            oldNavButton = mCurrentNavButton;
            // Tapping the current tab neither re-posts TabEvent nor refreshes the badge; it only
            // notifies the reselect listener.
            if (oldNavButton == newNavButton) {
                onReselect(oldNavButton);
                return;
            }
            oldNavButton.setSelected(false);
        }
        newNavButton.setSelected(true);
        // doTabChanged gets the old button before mCurrentNavButton is overwritten, so it can hide
        // that tab's fragment.
        doTabChanged(oldNavButton, newNavButton);
        mCurrentNavButton = newNavButton;
        // Example: selecting the web-store button posts TabEvent(4), because it is fifth in
        // mNavButtons.
        EventBus.getDefault().post(new TabEvent(positionOf(newNavButton)));
        mNavPresenter.getMemberMsgReceiveCount();
    }

    private int positionOf(NavButton navButton) {
        for (int i = 0; i < mNavButtons.length; i++) {
            if (mNavButtons[i] == navButton) {
                return i;
            }
        }
        // Every caller passes a button taken from mNavButtons, so the shown code never returns -1.
        return -1;
    }

    /**
     * 隐藏旧Tab，显示新Tab；新Tab第一次选中时创建它的Fragment并加进容器
     */
    private void doTabChanged(NavButton oldNavButton, NavButton newNavButton) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        // The old tab's fragment is hidden, not removed, so its state survives the switch.
        if (oldNavButton != null && oldNavButton.getFragment() != null) {
            ft.hide(oldNavButton.getFragment());
        }
        Fragment fragment = newNavButton.getFragment();
        if (fragment == null) {
            // Created by class name with no arguments; the button's fragment tag lets setup find
            // it again after re-creation.
            fragment = Fragment.instantiate(mHostContext, newNavButton.getClx().getName(), null);
            ft.add(mContainerId, fragment, newNavButton.getFragmentTag());
            newNavButton.setFragment(fragment);
        } else {
            ft.show(fragment);
        }
        // Hiding the old tab and showing or adding the new one share one transaction, so the two
        // tabs switch together.
        ft.commit();
    }

    private void onReselect(NavButton navButton) {
        if (mOnNavigationReselectListener != null) {
            mOnNavigationReselectListener.onReselect(navButton);
        }
    }

    /**
     * 首页头部的“网店”按钮发的是一个空HomeBanner，收到后切到网店Tab
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeBanner homeBanner) {
        doSelect(mNavWebStore);
    }

    /**
     * 收到推送，或消息被读、被删除
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ValueItem item) {
        // Any ValueItem on the bus triggers a refetch; the item itself is not read.
        mNavPresenter.getMemberMsgReceiveCount();
    }

    @Override
    public void getMemberMsgReceiveCount(NoReadEntity entity) {
        // A null result leaves the badge as it was.
        if (entity != null) {
            mNavMsg.showRedDot(entity.getCount());
        }
    }

    /**
     * A failed count request also leaves the badge unchanged.
     */
    @Override
    public void loadFail() {
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Unregistering before the presenter is destroyed keeps late bus events from calling
        // mNavPresenter after destroy.
        mNavPresenter.destroy();
        super.onDestroy();
    }

    /**
     * 再次点击当前Tab
     */
    public interface OnNavigationReselectListener {
        void onReselect(NavButton navButton);
    }

    /**
     * Tab的Fragment实现它，当前Tab被再次点击时由MainActivity回调
     */
    public interface OnTabReselectListener {
        void onTabReselect();
    }
}
