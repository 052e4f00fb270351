/*
 * Drives the home tab: a pull-to-refresh, paged list of recommended merchants under a header that
 * holds a banner carousel and a horizontal row of recently visited merchants. initWidget builds
 * the adapter, the list and the header, starts Baidu location and reads the saved address. The
 * first usable fix stores the coordinates and the address, then calls initIndexData, which asks
 * HomePresenter for a merchant page, the visit history and the banners. The presenter answers
 * through the HomeContract.View callbacks, which fill the adapter and the header. The location
 * callback, the EventBus address events and every list request all share countyCode, lat, lon and
 * mNextRequestPage.
 */
package com.alpha.gather.ui.fragment.tab;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.City;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.LocalAddress;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.event.AddressEvent;
import com.alpha.gather.entity.event.ExistEvent;
import com.alpha.gather.entity.event.LocalRefreshEvent;
import com.alpha.gather.mvp.contract.HomeContract;
import com.alpha.gather.mvp.presenter.HomePresenter;
import com.alpha.gather.ui.activity.CitypickerActivity;
import com.alpha.gather.ui.activity.NoticeListActivity;
import com.alpha.gather.ui.activity.StoredetailsActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantInfoActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.adapter.RecycleHomeAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.utils.BannerJumpUtils;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity.GlideImageLoader;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.StatusBarUtil;
import com.alpha.gather.utils.XToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @desc 首页
 */
public class HomeTabFragment extends BaseFragment implements
        BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, HomeContract.View, OnBannerListener, BDLocationListener {

    /**
     * HomeTabFragment$$ViewInjector.inject fills these fields and its reset sets them back to
     * null.
     */
    FrameLayout btDing;
    TextView tvTotlaNum;
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView recyclerView;
    TextView checkedAdressView;
    View regionView;
    LinearLayout notiveView;
    View statusBar;

    //点击消息
    public void clickNotice() {
        startActivity(new Intent(getActivity(), NoticeListActivity.class));
    }

    //点击选择地址
    public void clickRegion() {
        startActivity(new Intent(getActivity(), CitypickerActivity.class));
    }
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        // The guard matters because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        StatusBarUtil.setStatusBarColor(getActivity(),statusBar, R.color.f9bd2d);
        homePresenter = new HomePresenter(this);
        // Order matters here: initAdapter must run first, because initRecycleView and initHeader
        // both use commonAdapter. initHeader also needs recyclerView to be bound, since it
        // inflates against that view's parent.
        initAdapter();
        initRecycleView();
        initHeader();
        // The spinner stays on until a merchant response or failure calls stopRefresh. isFirst
        // lets the first usable location fix load the page.
        swipeRefreshLayout.setRefreshing(true);
        isFirst = true;
        initLocation();
        initCheckedAddress();
    }

    /**
     * Reads the user's saved selection. countyCode takes its id, and the label shows the area
     * name, or the city name when the area name is empty. With nothing saved, countyCode and the
     * label stay unchanged.
     */
    private void initCheckedAddress() {
        LocalAddress localAddress = SharedPreferenceManager.getSelectLocalAddress();
        if (localAddress!=null){
            this.countyCode = localAddress.getId();
            if (!TextUtils.isEmpty(localAddress.getAreaName())){
                checkedAdressView.setText(localAddress.getAreaName());
            }else {
                checkedAdressView.setText(localAddress.getCityName());
            }
        }

    }

    @Override
    protected void initData() {
        super.initData();
        homePresenter.getBanner();
    }

    @Override
    public void onStart() {
        super.onStart();
        // 开始自动轮播
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        // 结束轮播
        mBanner.stopAutoPlay();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCallback(AddressEvent loginEvent) {
        LocalAddress localAddress = loginEvent.getLocalAddress();
        countyCode = localAddress.getId();
        if (checkedAdressView != null) {
            if (TextUtils.isEmpty(localAddress.getAreaName())){
                checkedAdressView.setText(localAddress.getCityName());
            }else {
                checkedAdressView.setText(localAddress.getAreaName());
            }
        }
        refresh();
    }
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void exist(ExistEvent loginEvent) {
        // Closes the hosting activity when an ExistEvent is posted.
        getActivity().finish();
    }

    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLocalRefresh(LocalRefreshEvent event) {
        refresh();
    }

    @Override
    public void onDestroyView() {
        stopRefresh();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens here in onDestroy, not in onDestroyView, so address and refresh
        // events still reach this object between the two. The location client is stopped here as
        // well, because onReceiveLocation stops it only after a usable fix.
        EventBus.getDefault().unregister(this);
        if (homePresenter != null) {
            homePresenter.destroy();
        }
        if (mLocClient!=null)
        mLocClient.stop();
        super.onDestroy();
    }
    CommonAdapter commonAdapter;
    List<MultipleItem> list = new ArrayList<>();
    private void initAdapter() {
        commonAdapter = new CommonAdapter(new ArrayList<>());
        // Rows are RecommendMerchantItem. Type 1 opens the merchant info screen with the id and
        // name, and type 2 opens the store details screen with the id. Any other type does
        // nothing.
        commonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RecommendMerchantItem item = (RecommendMerchantItem) adapter.getItem(position);
                if (item.getItemType()==1){
                    MerchantInfoActivity.start(getActivity(), item.getMerchantId(), item.getName());
                }else if(item.getItemType()==2){
                    StoredetailsActivity.start(getActivity(),item.getMerchantId());
                }

            }
        });
    }

    private RecyclerView recyclerPatronize;
    List<HomeBanner> homeBannerList;
    private List<String> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    Banner mBanner;
    HomePresenter homePresenter;
    private void initRecycleView() {
        swipeRefreshLayout.setColorSchemeResources(R.color.color_58DCBE);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonAdapter);
        // Load-more is attached to recyclerView, so scrolling to the end calls
        // onLoadMoreRequested, which in turn calls loadMore.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    private TextView tvGuangGu, tvMenDian;
    View viewHeader;

    private void initHeader() {
        // The header is inflated against the list's parent with attachToRoot false. It gets that
        // parent's layout params without being added to it, and addHeaderView then places it above
        // the merchant rows.
        viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_home_banner, (ViewGroup) recyclerView.getParent(), false);
        mBanner = (Banner) viewHeader.findViewById(R.id.banner);
        ImageView btShop = (ImageView) viewHeader.findViewById(R.id.bt_shop);
        mBanner.setOnBannerListener(this);
        // Horizontal row of recently visited merchants, filled by getHistoryMerchantList.
        recyclerPatronize = (RecyclerView) viewHeader.findViewById(R.id.mRecyclerView);
        LinearLayoutManager m = new LinearLayoutManager(getActivity());
        m.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerPatronize.setLayoutManager(m);

        tvGuangGu = (TextView) viewHeader.findViewById(R.id.tv_guanggu);
        tvMenDian = (TextView) viewHeader.findViewById(R.id.tv_mendian);
        commonAdapter.addHeaderView(viewHeader);

        // The shop button only posts a new, empty HomeBanner to the default EventBus.
        btShop.setOnClickListener(v -> EventBus.getDefault().post(new HomeBanner()));
    }

    LocationClient mLocClient;
    private void initLocation() {
        // Address info is turned on because onReceiveLocation reads the city, district and area
        // code. Coordinates come back as gcj02, and a fix is requested every 2000 ms until
        // onReceiveLocation stops the client after a usable one.
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(this);    //注册监听
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);    //打开gps
        option.setIsNeedAddress(true);
        option.setCoorType("gcj02"); //设置坐标类型
        option.setScanSpan(2000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /**
     * countyCode is the area id sent with every merchant request. It comes from the saved
     * selection, from an AddressEvent, or from the located area code.
     */
    String countyCode,name;
    /**
     * 刷新
    */
    @Override
    protected void refresh() {
        super.refresh();
        initIndexData();
    }

    @Override
    protected void loadMore() {
        super.loadMore();
        // Re-reads the saved selection so that each page uses the latest countyCode.
        initCheckedAddress();
        homePresenter.getRecommendMerchantList(name,countyCode,lat, lon,mNextRequestPage );
    }

    /**
     * 停止刷新
     */
    @Override
    protected void stopRefresh() {
        // The null check lets this run from onDestroyView even after the injector's reset has
        // cleared the field.
        if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * banner跳转
    */
    @Override
    public void OnBannerClick(int position) {
        // position indexes homeBannerList directly. This lines up because getBanners builds the
        // image list in the same order.
        if (homeBannerList ==null||homeBannerList.size()==0)
            return;
        HomeBanner homeBanner = homeBannerList.get(position);
        BannerJumpUtils.jumpBanner(getActivity(), homeBanner);
    }
    @Override
    public void showBanner(List<HomeBanner> homeBannerList) {
        this.homeBannerList = homeBannerList;
        mBanner.setImages(getBanners());
        mBanner.setBannerStyle(1);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setIndicatorGravity(6);
        mBanner.start();
    }
    private List<String> getBanners() {
        // Returns one picture value per banner, in list order, or an empty list for null or empty
        // input. The local list shadows the images field.
        List<String> images = new ArrayList<>();
        if (homeBannerList ==null||homeBannerList.size()<=0)
            return images;
        for (HomeBanner item :homeBannerList){
            images.add(item.getPic());
        }
        return images;
    }

    /**
     * Double.MIN_VALUE, the smallest positive double, stands for no fix. Any request made before
     * the first fix sends it as the coordinates.
     */
    double lat = Double.MIN_VALUE, lon = Double.MIN_VALUE;

    @Override
    public void setLocalAreaInfo(BaseResponse<City> response) {
        if (response!=null&&response.getBody()!=null){
            City city = response.getBody();
            // Turns the returned City into JSON with Gson and shows that text as a toast.
            Gson gson = new Gson();
            String result = gson.toJson(city);
            XToastUtil.showToast(getActivity(),result);
        }
    }
    /**查询附近商家信息*/
    @Override
    public void showRecommendMerchant(List<RecommendMerchantItem> list) {
        // After a refresh sets the new first page, load-more is switched back on. The spinner and
        // the base loading state are then cleared.
        setQuickData(commonAdapter, isRefresh, list);
        if (isRefresh){
            commonAdapter.setEnableLoadMore(true);
        }
        stopRefresh();
        loadFinish();
    }

    @Override
    public void loadRecommendMerchantFail() {
        if (isRefresh){
            commonAdapter.setEnableLoadMore(true);
        }
        // When a next page fails, loadMoreFail switches the adapter's footer to its failed state.
        if (isLoadMore){
            commonAdapter.loadMoreFail();
        }
        loadFinish();
        stopRefresh();

    }

    /**
     * 最近光顾过的商家
     */
    @Override
    public void getHistoryMerchantList(List<RecommendMerchantItem> list) {
        // The title and the row show only for a non-empty list. Each call builds a new
        // RecycleHomeAdapter.
        if (list != null && list.size() > 0) {
            tvGuangGu.setVisibility(View.VISIBLE);
            recyclerPatronize.setVisibility(View.VISIBLE);
            RecycleHomeAdapter patronizeAdapter = new RecycleHomeAdapter(getActivity(), list);
            recyclerPatronize.setAdapter(patronizeAdapter);
        } else {
            recyclerPatronize.setVisibility(View.GONE);
            tvGuangGu.setVisibility(View.GONE);
        }

    }
    /**获取系统消息
    */
    @Override
    public void getNoticeList(NoticeEntity entity) {
    }
    /**下拉刷新*/
    @Override
    public void onRefresh() {
        refresh();
    }
    /**加载更多*/
    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    @Override
    protected void setQuickData(BaseQuickAdapter adapter, boolean isRefresh, List list) {
        // The page counter goes up on every response, even an empty one. For example, a reply to
        // page n leaves mNextRequestPage at n + 1 for the next request.
        mNextRequestPage += 1;
        int size = list == null ? 0 : list.size();
        // A refresh replaces all rows, while a later page is appended only when it has rows. For
        // example, 10 rows lead to loadMoreComplete. 0 rows lead to loadMoreEnd, which hides the
        // footer on a refresh and otherwise shows its end state.
        if (isRefresh) {
            adapter.setNewData(list);
        } else {
            if (size > 0) {
                adapter.addData(list);
            }
        }
        if (size < 1) {
            adapter.loadMoreEnd(isRefresh);//true is gone,false is visible
        } else {
            adapter.loadMoreComplete();
        }

    }

    /**
     * Lets only the first usable fix load the page. Later loads go through refresh and loadMore.
     */
    boolean isFirst = true;

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix, or a longitude equal to Double.MIN_VALUE, counts as failed. The list shows
        // its failure state and the client keeps running, so another fix follows within the 2000
        // ms span.
        if (location==null||location.getLongitude()== Double.MIN_VALUE){
            renderFail(commonAdapter);
            return;
        }
        if (mIsDestroy) {
            return;
        }

        lat = location.getLatitude();
        lon = location.getLongitude();
        // The located area code is used only when no countyCode is known yet.
        if (TextUtils.isEmpty(countyCode)){
            countyCode = location.getAdCode();
        }
        // With no saved selection, the located area code, city and district become the selection.
        // For example, if both city and district are present, the label first shows the city.
        // initCheckedAddress below then reads the saved record back, replaces the label with the
        // district and sets countyCode to the area code.
        if (SharedPreferenceManager.getSelectLocalAddress()==null){
            checkedAdressView.setText(location.getCity());
            LocalAddress localAddress = new LocalAddress();
            localAddress.setId(location.getAdCode());
            localAddress.setCityName(location.getCity());
            localAddress.setAreaName(location.getDistrict());
            SharedPreferenceManager.saveSelectLocalAddress(localAddress);
        }
        //保存地址
        Address address = new Address();
        // The current position is saved on every usable fix, separately from the user's selection.
        address.setLat(lat);
        address.setLon(lon);
        address.setCityName(location.getCity());
        address.setAreaName(location.getDistrict());
        address.setCode(location.getAdCode());
        SharedPreferenceManager.saveCurrentLoc(address);

        initCheckedAddress();//设置选中地址
        if (isFirst) {
            initIndexData();
            isFirst = false;
        }

        // Stopping here ends the repeating 2000 ms requests once a usable fix has arrived.
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }
    /**初始化首页信息*/
    private void initIndexData() {
        // Makes three separate requests: one page of recommended merchants for countyCode near
        // lat/lon, the recent-visit row for lat/lon, and the banners.
        homePresenter.getRecommendMerchantList(name,countyCode,lat, lon,mNextRequestPage );
        homePresenter.getHistoryMerchantList(lat, lon);
        homePresenter.getBanner();
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

}
