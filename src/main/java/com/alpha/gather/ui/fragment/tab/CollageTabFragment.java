/*
 * Runs the team product tab: a paged two-column product grid, a horizontal row of setting tabs
 * that filters it, a banner carousel with a countdown label, and a scrolling notice strip.
 * CollagePresenter fills the grid and tabs through getTeamProductList and onFail; HomePresenter
 * fills banners and notices through showBanner and getNoticeList. refresh() drives both
 * presenters. It runs on first setup, on every resume, on a swipe, on a TabEvent for position 0
 * and on a tab click. Shared state is settingId, isChoice and the inherited page counter
 * mNextRequestPage, which together decide what the next product request asks for. The fragment
 * registers with EventBus when its widgets are set up and unregisters, cancelling any countdown,
 * when its view is destroyed.
 */
package com.alpha.gather.ui.fragment.tab;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.City;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TabEvent;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.contract.HomeContract;
import com.alpha.gather.mvp.presenter.HomePresenter;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.ui.activity.NoticeListActivity;
import com.alpha.gather.ui.activity.collage.CollageInfoActivity;
import com.alpha.gather.ui.adapter.CollageTabAdapter;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.utils.BannerJumpUtils;
import com.alpha.gather.utils.DateUtil;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity.GlideImageLoader;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.StatusBarUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.superluo.textbannerlibrary.TextBannerView;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageTabFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, HomeContract.View, AppBarLayout.OnOffsetChangedListener, OnBannerListener, CollageContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * The view fields are package-private so the view injector can assign them, and reset nulls
     * them again.
     */
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    View statusBar;
    Banner mBanners;
    AppBarLayout mAppBarLayout;
    TextBannerView marqueeView;
    LinearLayout linNotice;
    TextView tvInfo;
    RelativeLayout reBan;
    RecyclerView typeRecyclerView;
    TextView tvNoData;

    /**
     * Created only in getTeamProductList, when the server sends more than one setting and no tab
     * has been clicked yet; onItemClick dereferences it.
     */
    private CollageTabAdapter collageTabAdapter;

    private HomePresenter homePresenter;

    /**
     * Holds only the TEAM_PRODUCT_LIST banners, in the same order as the images given to the
     * carousel, so a carousel position indexes this list directly.
     */
    private List<HomeBanner> homeBannerListAll = new ArrayList<>();

    /**
     * At most one countdown is kept: every path that starts one cancels the previous timer first,
     * and onDestroyView cancels the last one.
     */
    private CountDownTimer countDownTimer;

    private CollagePresenter collagePresenter;
    private CommonAdapter commonAdapter;
    /**
     * settingId starts null, so requests pass null until a tab is clicked. isChoice stays empty
     * until then; once it is "1", later responses no longer rebuild the tab adapter.
     */
    private String settingId, isChoice = "";

    public CollageTabFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_collage;
    }

    @Override
    protected void initWidget(View rootView) {
        super.initWidget(rootView);
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar, R.color.f9bd2d);

        // Must be created before initRecycle, because initRecycle calls refresh(), which calls
        // initData(), which uses homePresenter.
        homePresenter = new HomePresenter(this);

        initRecycle();

        mAppBarLayout.addOnOffsetChangedListener(this);

        // Registration is guarded because EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void initRecycle() {
        // Created here because the refresh() call further down uses it immediately.
        collagePresenter = new CollagePresenter(this);

        commonAdapter = new CommonAdapter(new ArrayList<>());
        // A grid tap opens the product detail screen and passes the item's productId under the key
        // "pid".
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {

            GollageProListEntity.DataBean dataBean = (GollageProListEntity.DataBean) adapter.getItem(position);

            Bundle bundle = new Bundle();
            bundle.putString("pid", dataBean.getProductId());
            IntentUtil.redirectToNextActivity(getActivity(), CollageInfoActivity.class, bundle);
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(commonAdapter);
        // Load-more requests are tied to scrolling this recyclerView and arrive in
        // onLoadMoreRequested.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);

        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // Shows the spinner before the first request; stopRefresh hides it again.
        swipeLayout.setRefreshing(true);
        refresh();

        // Starts the carousel with no images; showBanner later reconfigures it with style 0 and a
        // Glide loader, then restarts it.
        mBanners.setBannerStyle(1);
        mBanners.setIndicatorGravity(6);
        mBanners.start();
        mBanners.setOnBannerListener(this);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        typeRecyclerView.setLayoutManager(manager);
        // Nested scrolling is disabled so the horizontal tab row does not take part in the app
        // bar's vertical scrolling.
        typeRecyclerView.setNestedScrollingEnabled(false);
        typeRecyclerView.setHasFixedSize(true);
    }


    @Override
    protected void initData() {
        super.initData();
        homePresenter.getBanner();
        homePresenter.getNoticeList();
    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void refresh() {
        super.refresh();
        collagePresenter.getTeamProductList(settingId, mNextRequestPage);
        initData();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        collagePresenter.getTeamProductList(settingId, mNextRequestPage);
    }

    @Override
    protected void stopRefresh() {
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * The contract callbacks that this tab has nothing to show for are left empty.
     */
    @Override
    public void createTeamOrder(ValueItem paySuccessEntity) {

    }

    @Override
    public void showRecommendMerchant(List<RecommendMerchantItem> data) {

    }

    @Override
    public void getHistoryMerchantList(List<RecommendMerchantItem> data) {

    }

    @Override
    public void loadRecommendMerchantFail() {

    }


    @Override
    public void showBanner(List<HomeBanner> banner) {

        List<String> imgs = new ArrayList<>();

        if (banner != null && banner.size() > 0) {
            // The list is cleared before refilling so its indices stay aligned with imgs.
            homeBannerListAll.clear();
            for (HomeBanner item : banner) {
                if (!TextUtils.isEmpty(item.getType()) && item.getType().equals("TEAM_PRODUCT_LIST")) {

                    reBan.setVisibility(View.VISIBLE);
                    imgs.add(item.getPic());
                    homeBannerListAll.add(item);
                }
            }

            mBanners.setImages(imgs);
            mBanners.setBannerStyle(0);
            mBanners.setBannerAnimation(Transformer.Default);
            mBanners.setImageLoader(new GlideImageLoader());
            mBanners.setIndicatorGravity(6);
            mBanners.start();

            // For a single banner the countdown is set up here directly; with several banners it
            // is set up in onPageSelected below.
            if (imgs.size() == 1) {
                //启动倒计时
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }

                if (homeBannerListAll.get(0).getParams() != null) {
                    if (!TextUtils.isEmpty(homeBannerListAll.get(0).getParams().getNextActiveTime())) {
                        Date deadLineDate = DateUtil.parseServerTime(homeBannerListAll.get(0).getParams().getNextActiveTime(), "yyyy-MM-dd HH:mm:ss");
                        long deadLineTime = deadLineDate.getTime();
                        if (deadLineTime > 0) {
                            long now = new Date().getTime();
                            // Milliseconds left until the server time; the timer runs 1050 ms
                            // longer. For example, a deadline of 12:00:00 and a current time of
                            // 11:59:30 give 30000, so the timer runs 31050 ms and ticks once a
                            // second.
                            long betweenTime = deadLineTime - now;

                            if (betweenTime > 0) {
                                countDownTimer = new CountDownTimer(betweenTime + 50 * 21, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // On each tick isTeamInAction is read again to choose
                                        // between the "ends in" and "starts in" label; any
                                        // exception from this is swallowed so a tick never
                                        // crashes.
                                        try {
                                            if (homeBannerListAll.get(0).getParams().isTeamInAction())
                                                //活动开始
                                                tvInfo.setText("距活动结束：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                            else
                                                tvInfo.setText("距活动开始：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                        } catch (Exception e) {
                                        }
                                    }

                                    @Override
                                    public void onFinish() {

                                        //重新获取横幅以刷新倒计时
                                        homePresenter.getBanner();

                                        cancel();
                                    }
                                };
                                countDownTimer.start();
                            }
                        }
                    } else
                        tvInfo.setText("活动已结束");
                }
            }

            // The selected position indexes homeBannerListAll, which relies on that list matching
            // the carousel image order.
            mBanners.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    HomeBanner homeBanner = homeBannerListAll.get(position);
                    if (homeBanner.getParams() != null) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }

                        if (!TextUtils.isEmpty(homeBanner.getParams().getNextActiveTime())) {
                            Date deadLineDate = DateUtil.parseServerTime(homeBanner.getParams().getNextActiveTime(), "yyyy-MM-dd HH:mm:ss");
                            long deadLineTime = deadLineDate.getTime();

                            if (deadLineTime > 0) {
                                long now = new Date().getTime();
                                long betweenTime = deadLineTime - now;

                                if (betweenTime > 0) {
                                    // Here the timer runs one extra second, for example 31000 ms
                                    // for 30000 ms left.
                                    countDownTimer = new CountDownTimer(betweenTime + 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            try {
                                                if (homeBannerListAll.get(position).getParams().isTeamInAction())
                                                    //活动开始
                                                    tvInfo.setText("距活动结束：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                                else
                                                    tvInfo.setText("距活动开始：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                            } catch (Exception e) {
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            tvInfo.setVisibility(View.GONE);
                                            cancel();
                                        }
                                    };

                                    countDownTimer.start();
                                }
                            }
                        } else
                            tvInfo.setText("距活动已结束");
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        } else
            reBan.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        collageTabAdapter.setSelection(position);
        settingId = collageTabAdapter.getItem(position).getSettingId();
        isChoice = "1";
        mNextRequestPage = 1;
        refresh();
    }

    @Override
    public void getNoticeList(NoticeEntity response) {
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            linNotice.setVisibility(View.VISIBLE);

            marqueeView.setDatas(response.getData());

            linNotice.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getActivity(), NoticeListActivity.class));

            //点击事件
            marqueeView.setItemOnClickListener((textView, position) -> {
                IntentUtil.redirectToNextActivity(getActivity(), NoticeListActivity.class);
            });
        } else
            linNotice.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        // Reloads the whole tab every time the fragment resumes.
        super.onResume();
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Carousel autoplay runs only between onStart and onStop.
        mBanners.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanners.stopAutoPlay();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else if (verticalOffset < 0) {
            swipeLayout.setEnabled(false);
        }
    }

    @Override
    public void setLocalAreaInfo(BaseResponse<City> response) {

    }

    @Override
    public void OnBannerClick(int position) {
        if (homeBannerListAll != null) {
            HomeBanner banner = homeBannerListAll.get(position);

            BannerJumpUtils.jumpBanner(getActivity(), banner);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TabEvent event) {
        if (event != null) {
            if (event.getPosition() == 0) {
                onRefresh();
            }
        }
    }


    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity entity) {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity entity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void getTeamProductList(GollageProListEntity entity) {
        if (entity.getSettingList() != null && entity.getSettingList().size() > 0) {

            if (entity.getSettingList().size() == 1)
                typeRecyclerView.setVisibility(View.GONE);
            else {
                if (TextUtils.isEmpty(isChoice)) {
                    collageTabAdapter = new CollageTabAdapter(entity.getSettingList());
                    typeRecyclerView.setAdapter(collageTabAdapter);
                    for (int i = 0; i < entity.getSettingList().size(); i++) {
                        if (entity.getSettingList().get(i).isChecked()) {
                            collageTabAdapter.setSelection(i);
                            break;
                        }
                    }

                    collageTabAdapter.setOnItemClickListener(this);
                    typeRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        }

        // The empty label appears only when mNextRequestPage is 1 as the response arrives; an
        // empty later page leaves it as it was.
        if (entity.getData() != null && entity.getData().size() > 0)
            tvNoData.setVisibility(View.GONE);
        else {
            if (mNextRequestPage == 1)
                tvNoData.setVisibility(View.VISIBLE);
        }

        // The base class's renderList puts the items into the grid adapter.
        renderList(commonAdapter, entity.getData());
    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity entity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity entity) {

    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> entity) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity entity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity entity) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity entity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity entity) {

    }

    @Override
    public void onFail() {
        renderFail(commonAdapter);
    }


    @Override
    public void onDestroyView() {
        stopRefresh();
        super.onDestroyView();
        if (countDownTimer != null)
            countDownTimer.cancel();

        EventBus.getDefault().unregister(this);
    }
}
