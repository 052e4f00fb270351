/*
 * A tab fragment that shows a merchant list filtered by industry type, sort key, distance key and
 * search text, below a banner carousel and next to a QR scan entry. A refresh requests the list
 * through loadIndexData with the lat and lon from the last location fix, while load-more reads the
 * saved current location instead. Both requests pass mNextRequestPage and a page size of 10 to
 * LeagueBusinessPresenter, whose answers return through showMerchantList or loadFail. The first
 * valid location fix triggers the first list refresh. A scanned code goes to ScanPresenter, whose
 * callbacks close the waiting dialog and open the payment, coupon, table-order or
 * CollageListActivity screen that matches the result.
 */
package com.alpha.gather.ui.fragment.tab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.City;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.KeyValusEntity;
import com.alpha.gather.entity.LocalAddress;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.ScanEntity;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.event.AddressEvent;
import com.alpha.gather.entity.event.LocalRefreshEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.mvp.contract.HomeContract;
import com.alpha.gather.mvp.contract.LeagueBusinessContract;
import com.alpha.gather.mvp.contract.ScanContract;
import com.alpha.gather.mvp.presenter.HomePresenter;
import com.alpha.gather.mvp.presenter.LeagueBusinessPresenter;
import com.alpha.gather.mvp.presenter.ScanPresenter;
import com.alpha.gather.ui.activity.CitypickerActivity;
import com.alpha.gather.ui.activity.collage.CollageListActivity;
import com.alpha.gather.ui.activity.coupon.CouponGiftActivity;
import com.alpha.gather.ui.activity.cousumgold.ConsumerGoldDetailActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.ui.activity.merchant.info.MerchantInfoActivity;
import com.alpha.gather.ui.activity.order.scan.ChoicePeoNumActivity;
import com.alpha.gather.ui.activity.order.scan.DianCanSureActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.view.BiciProgressDialog;
import com.alpha.gather.ui.view.MerchantClassifyView;
import com.alpha.gather.ui.view.SmartView;
import com.alpha.gather.utils.BannerJumpUtils;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity.GlideImageLoader;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.StatusBarUtil;
import com.alpha.gather.utils.ViewsUtil;
import com.alpha.gather.utils.XToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.zxing.activity.CaptureActivity;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment itself acts as the search watcher, the load-more and pull-to-refresh listener, the
 * view for three presenters, the classify popup callback, the location listener, the app bar
 * offset listener and the banner click listener, so all of these callbacks land on this one
 * instance.
 */
public class LeagueBusinessTabFragment extends BaseFragment implements TextWatcher, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, LeagueBusinessContract.View, MerchantClassifyView.CallBack,
        ScanContract.View, BDLocationListener, HomeContract.View, AppBarLayout.OnOffsetChangedListener, OnBannerListener {
    protected LeagueBusinessPresenter leagueBusinessPresenter;
    EditText searchView;
    ImageView ivQrCode;
    View regionView;
    TextView checkedAdressView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    TextView typeView;
    TextView sortView;
    TextView dicView;
    View statusBar;
    /**
     * Sort key sent with every list request. It starts as "smart" and is replaced by the key of
     * whatever item is picked in the sort popup, always one of the keys from getSortList.
     */
    protected String currentSort = "smart";
    List<MultipleItem> list;
    CommonAdapter commonAdapter;
    /**
     * Each popup field is non-null only while its popup is open. The click handlers use it to
     * close an open popup, and the popup's onDismiss sets it back to null.
     */
    MerchantClassifyView classifyDialog;
    SmartView smartViewDialog;
    SmartView smartViewDicDialog;
    //当前选择的城区代码
    protected String countyCode;
    /**
     * Distance key sent with list requests. It starts at "0" and takes one of the keys "0" to "7"
     * from getDicList.
     */
    protected String dicPosition = "0";
    Banner mBanner;
    AppBarLayout mAppBarLayout;
    /**
     * Selected industry. While it is null, both list requests pass null for pid and id.
     */
    protected IndustryType currentType;
    /**
     * Filled only by showIndustryInfoList. While it is empty, clickClassify fetches the types
     * again instead of opening the popup.
     */
    protected List<IndustryType> industryTypes = new ArrayList<>();
    /**
     * Handler bound to the looper of the thread that creates the fragment. The waiting dialog is
     * shown and dismissed through it, so those calls run in posting order.
     */
    protected Handler baseHandler = new Handler();
    /**
     * 定位客户端
     */
    protected LocationClient mLocClient;
    /**
     * 加载对话框
     */
    protected BiciProgressDialog progressDialog;
    /**
     * 纬度
     */
    double lat;
    /**
     * 经度
     */
    double lon;
    /**
     * 扫码请求
     */
    public static final int REQ_QR_CODE = 100;

    //定位成功时是否加载列表
    private boolean isLoad = true;
    protected ScanPresenter scanPresenter;
    HomePresenter homePresenter;
    /**
     * Replaced as a whole by each showBanner call, so OnBannerClick maps a clicked position back
     * to the HomeBanner it came from.
     */
    List<HomeBanner> homeBannerList = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_league_business_new;
    }

    /**
     * Order matters here. The presenters are created before inithead, which calls
     * leagueBusinessPresenter. The adapter is set up before the location client starts, because
     * onReceiveLocation uses commonAdapter.
     */
    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registration for LocalRefreshEvent and AddressEvent; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar, R.color.f9bd2d);
        leagueBusinessPresenter = new LeagueBusinessPresenter(this);
        scanPresenter = new ScanPresenter(this);
        //获取首页真数据
        homePresenter = new HomePresenter(this);
        inithead();
        commonAdapter = new CommonAdapter(new ArrayList<>());
        // Casts the clicked item to MerchantItem and opens its info screen with the merchant's id
        // and name.
        commonAdapter.setOnItemClickListener((adapter, view, position) -> {
            MerchantItem item = (MerchantItem) commonAdapter.getItem(position);
            //进入商户看
            MerchantInfoActivity.start(getActivity(), item.getMerchantId(), item.getName());
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(commonAdapter);
        // Load-more requests arrive in onLoadMoreRequested, which calls loadMore.
        commonAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);

        // The spinner is shown immediately because the first list request is only sent once a
        // valid fix reaches onReceiveLocation. stopRefresh is what clears it.
        swipeLayout.setRefreshing(true);
        initLocation();
        // The TextWatcher methods are empty, so typing alone sends no request. Only the search key
        // on the keyboard does, as set up in initCheckedAddress.
        searchView.addTextChangedListener(this);
        //滑动监听
        mAppBarLayout.addOnOffsetChangedListener(this);
        //轮播图点击事件
        mBanner.setOnBannerListener(this);
    }

    /**
     * Starts the industry-type fetch, then fills the region label from the saved selection.
     */
    private void inithead() {
        leagueBusinessPresenter.getIndustryInfo();
        initCheckedAddress();
    }

    /**
     * 加入当前选择的城区
     */
    private void initCheckedAddress() {
        // When an area selection is saved, it sets countyCode and the label, using the area name
        // and falling back to the city name when the area name is empty. When nothing is saved,
        // both keep their current values.
        LocalAddress localAddress = SharedPreferenceManager.getSelectLocalAddress();
        if (localAddress != null) {
            countyCode = localAddress.getId();
            if (!TextUtils.isEmpty(localAddress.getAreaName())) {
                checkedAdressView.setText(localAddress.getAreaName());
            } else {
                checkedAdressView.setText(localAddress.getCityName());
            }
        }
        // On the search action, the list refreshes with the current text and the keyboard is
        // closed. Returning false leaves the event unconsumed.
        searchView.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Setting isLoad again means a later location fix, if one arrives, will refresh
                // the list once more.
                isLoad = true;
                refresh();
                ViewsUtil.closeSoftInput(getActivity());
            }
            return false;
        });
    }

    /**
     * Also called from refresh, so every pull-to-refresh, filter change or search reloads the
     * banners along with the list.
     */
    @Override
    protected void initData() {
        super.initData();
        //获取顶部的轮播图
        homePresenter.getBanner();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onRefresh() {
        refresh();
    }

    @Override
    public void onLoadMoreRequested() {
        loadMore();
    }

    /**
     * Runs the base refresh, then requests the list with the current filters and the live lat and
     * lon fields, then reloads banners. For example, picking "distance" in the sort popup sends
     * currentSort "distance" together with the current dicPosition and the last fix's coordinates.
     */
    @Override
    protected void refresh() {
        super.refresh();
        loadIndexData();
        //获取顶部轮播图数据
        initData();
    }

    /**
     * Unlike loadIndexData, this takes its coordinates from the location saved by
     * onReceiveLocation rather than from the lat and lon fields. The filters, search text and page
     * size of 10 are read the same way.
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        Address address = SharedPreferenceManager.getCurrentLoc();
        String pid = null;
        String id = null;
        if (currentType != null) {
            pid = currentType.getPid();
            id = currentType.getId();
        }
        leagueBusinessPresenter.getMerchantList(searchView.getText().toString(), pid, id,
                currentSort, dicPosition, address.getLat(), address.getLon(), mNextRequestPage, 10);
    }

    @Override
    public void showMerchantList(List<MerchantItem> list) {
        renderList(commonAdapter, list);
    }

    @Override
    public void loadFail() {
        renderFail(commonAdapter);
    }

    /**
     * A null or empty result leaves the previous industry list in place, so a failed reload keeps
     * the old types.
     */
    @Override
    public void showIndustryInfoList(List<IndustryType> list) {
        if (list != null && list.size() > 0) {
            industryTypes.clear();
            industryTypes.addAll(list);
        }
    }


    @Override
    public void getNoticeList(NoticeEntity list) {

    }
    @Override
    public void showRecommendMerchant(List<RecommendMerchantItem> list) {

    }

    @Override
    public void getHistoryMerchantList(List<RecommendMerchantItem> historyList) {

    }

    @Override
    public void loadRecommendMerchantFail() {

    }

    @Override
    public void setLocalAreaInfo(BaseResponse<City> response) {

    }

    /**
     * The null check matters because onDestroyView also calls this. The spinner is cleared only
     * when it is currently showing.
     */
    @Override
    protected void stopRefresh() {
        super.stopRefresh();
        if (swipeLayout != null && swipeLayout.isRefreshing()) {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * The scan result comes back in onActivityResult under REQ_QR_CODE.
     */
    public void clickQrcode(View view) {
        Intent intent = new Intent(getActivity(), CaptureActivity.class);
        startActivityForResult(intent, REQ_QR_CODE);
    }

    /**
     * Started without a request code, so nothing comes back through onActivityResult.
     */
    public void clickRegion() {
        Intent intent = new Intent(getActivity(), CitypickerActivity.class);
        startActivity(intent);
    }

    /**
     * Three outcomes. With no types loaded, it refetches and returns without a popup. With the
     * popup open, it closes the popup. Otherwise it opens a new MerchantClassifyView anchored to
     * the tapped view, which reports the choice through callback.
     */
    public void clickClassify(View view) {
        if (industryTypes.size() == 0) {
            //重新获取
            leagueBusinessPresenter.getIndustryInfo();
            return;
        }
        if (classifyDialog != null && classifyDialog.isShow()) {
            classifyDialog.dismiss();
            classifyDialog = null;
            return;
        }
        classifyDialog = new MerchantClassifyView(getActivity(), industryTypes);
        classifyDialog.setCallBack(this);
        new XPopup.Builder(getActivity()).atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    // Clearing the field whenever the popup closes keeps the isShow check above
                    // from finding a stale popup.
                    @Override
                    public void onDismiss() {
                        classifyDialog = null;
                    }
                })
                .asCustom(classifyDialog).show();
    }

    /**
     * Same open/close pattern as clickClassify, minus the empty-data check, because getSortList is
     * built locally on every call.
     */
    public void clickSort(View view) {
        if (smartViewDialog != null && smartViewDialog.isShow()) {
            smartViewDialog.dismiss();
            smartViewDialog = null;
            return;
        }
        smartViewDialog = new SmartView(getActivity(), getSortList());
        smartViewDialog.setOnItemClick(new SmartView.OnItemClick() {
            @Override
            public void onItemClick(int position, SmartView.ShowItemText showItemText) {
                // A selection that arrives after the fragment is destroyed is ignored, so the
                // views and presenters are not used.
                if (mIsDestroy) {
                    return;
                }
                // The cast holds because getSortList puts only SmartSortItem entries in this
                // popup. Picking the second entry, for example, sets currentSort to "distance" and
                // copies its label into sortView.
                SmartSortItem smartSortItem = (SmartSortItem) showItemText;
                currentSort = smartSortItem.getKey();
                sortView.setText(smartSortItem.getValue());
                refresh();
            }
        });
        new XPopup.Builder(getActivity()).atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        smartViewDialog = null;
                    }
                })
                .asCustom(smartViewDialog).show();
    }

    /**
     * Keys become currentSort and are sent with list requests. Labels are shown in the popup and
     * copied to sortView.
     */
    private List<SmartView.ShowItemText> getSortList() {
        List<SmartView.ShowItemText> list = new ArrayList<>();
        list.add(new SmartSortItem("smart", "智能排序"));
        list.add(new SmartSortItem("distance", "距离 近->远"));
        list.add(new SmartSortItem("score", "评价优先"));
        list.add(new SmartSortItem("commentNum", "点评数优先"));
        list.add(new SmartSortItem("pointRate", "红包比例 高->低"));
        return list;
    }

    /**
     * Keys "0" to "7" become dicPosition and are sent as the distance parameter. Labels go to
     * dicView.
     */
    private List<SmartView.ShowItemText> getDicList() {
        List<SmartView.ShowItemText> list = new ArrayList<>();
        list.add(new SmartSortItem("0", "不限"));
        list.add(new SmartSortItem("1", "500m"));
        list.add(new SmartSortItem("2", "1km"));
        list.add(new SmartSortItem("3", "2km"));
        list.add(new SmartSortItem("4", "3km"));
        list.add(new SmartSortItem("5", "5km"));
        list.add(new SmartSortItem("6", "全区"));
        list.add(new SmartSortItem("7", "全市"));
        return list;
    }

    /**
     * Same open/close pattern as clickSort, over the distance list. Picking the third entry, for
     * example, sets dicPosition to "2" and refreshes.
     */
    public void clickDic(View view) {
        if (smartViewDicDialog != null && smartViewDicDialog.isShow()) {
            smartViewDicDialog.dismiss();
            smartViewDicDialog = null;
            return;
        }
        smartViewDicDialog = new SmartView(getActivity(), getDicList());
        smartViewDicDialog.setOnItemClick(new SmartView.OnItemClick() {
            @Override
            public void onItemClick(int position, SmartView.ShowItemText showItemText) {
                if (mIsDestroy) {
                    return;
                }
                SmartSortItem smartSortItem = (SmartSortItem) showItemText;
                dicPosition = smartSortItem.getKey();
                dicView.setText(smartSortItem.getValue());
                refresh();
            }
        });
        new XPopup.Builder(getActivity()).atView(view)
                .setPopupCallback(new XPopupCallback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onDismiss() {
                        smartViewDicDialog = null;
                    }
                })
                .asCustom(smartViewDicDialog).show();
    }

    /**
     * MerchantClassifyView callback. The object is cast to IndustryType, and its pid and id then
     * feed every later list request.
     */
    @Override
    public void callback(Object o) {
        if (mIsDestroy) {
            return;
        }
        currentType = (IndustryType) o;
        typeView.setText(currentType.getName());
        refresh();
    }

    /***
     * 初始化LocationClient类
     */
    private void initLocation() {
        // The client is built on the application context rather than the activity.
        mLocClient = new LocationClient(getActivity().getApplicationContext());
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 是否打开GPS
        option.setIsNeedAddress(true);// 是否需要地址信息
        option.setCoorType("gcj02");// 设置返回定位结果坐标系为gcj
        option.setScanSpan(2000);// 2秒请求一次定位
        mLocClient.setLocOption(option);
        // Fixes arrive in onReceiveLocation, which stops the client after the first valid one.
        mLocClient.start();
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null location, or a longitude equal to Double.MIN_VALUE, counts as no fix.
        if (location != null && location.getLongitude() != Double.MIN_VALUE) {
            if (mIsDestroy) {
                return;
            }
            lat = location.getLatitude();
            lon = location.getLongitude();
            Address address = new Address();
            address.setLat(lat);
            address.setLon(lon);
            address.setCityName(location.getCity());
            address.setAreaName(location.getDistrict());
            address.setCode(location.getAdCode());
            // Saved so that loadMore reads these coordinates on later pages.
            SharedPreferenceManager.saveCurrentLoc(address);

            // Replaces the label with the city name, even if initCheckedAddress had shown a saved
            // area name.
            checkedAdressView.setText(location.getCity());
            // Load-more is off until the first page arrives; loading it as a refresh turns it back
            // on (renderList).
            commonAdapter.setEnableLoadMore(false);
            // isLoad starts true, so only the first valid fix refreshes the list unless a search
            // sets it again.
            if (isLoad) {
                refresh();
                isLoad = false;
            }
            // Stopping after one valid fix ends the 2000 ms polling set in initLocation.
            if (mLocClient != null) {
                mLocClient.stop();
            }
        } else {
            // With no usable fix, the list shows the failure state and the client is not stopped,
            // so polling continues.
            renderFail(commonAdapter);
        }
    }

    /**
     * 惠联盟的列表
     */
    private void loadIndexData() {
        // Same request as loadMore, but it uses the lat and lon fields, which stay 0.0 until the
        // first valid fix arrives.
        String pid = null;
        String id = null;
        if (currentType != null) {
            pid = currentType.getPid();
            id = currentType.getId();
        }
        leagueBusinessPresenter.getMerchantList(searchView.getText().toString(), pid, id,
                currentSort, dicPosition, lat, lon, mNextRequestPage, 10);
    }

    /**
     * 切换城市
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveLocalRefresh(LocalRefreshEvent event) {
        // Reloads the list and banners with the current filters unchanged.
        refresh();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginCallback(AddressEvent event) {
        // Shows the area name, or the city name when the area name is empty, then refreshes.
        // countyCode is not updated here.
        LocalAddress address = event.getLocalAddress();
        if (TextUtils.isEmpty(address.getAreaName())) {
            checkedAdressView.setText(address.getCityName());
        } else {
            checkedAdressView.setText(address.getAreaName());
        }
        refresh();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode,
                                 final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQ_QR_CODE is handled; any other request code stops after the base class call.
        switch (requestCode) {
            //扫零售的二维码
            case REQ_QR_CODE:
                if (resultCode == Activity.RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    // The scanned text is read from the "qr_scan_result" extra.
                    String result = bundle.getString("qr_scan_result");
                    if (!TextUtils.isEmpty(result)) {
                        // With no logged-in user, the login screen opens and the scanned result is
                        // dropped rather than kept for later.
                        if (SharedPreferenceManager.getUser() == null) {
                            //跳转登录页面
                            LoginActivity.start(getActivity());
                            return;
                        }
                        //查询扫码结果
                        scanPresenter.offlinePayDetail(result);
                        // showScan, showRecomendMsg, showCouponInfo, desk, showConsumeDetail,
                        // scanPeopleInfo, teamCollage and scanFail each close this dialog.
                        showWaitingDialog("处理中...", false);
                    } else {
                        XToastUtil.showToast(getActivity(), "扫描出错");
                    }
                }
                break;
        }
    }

    @Override
    public void showScan(ScanMerchant scanMerchant) {
        closeWaitingDialog();
        PaymentDetailActivity.start(getActivity(), scanMerchant);
    }

    @Override
    public void showRecomendMsg(String value) {
        closeWaitingDialog();
        XToastUtil.showToast(getActivity(), value);
    }

    @Override
    public void showCouponInfo(ScanResponse.CouponInfo couponInfo) {
        closeWaitingDialog();
        // The coupon package id is passed along with the fixed values 0L and false.
        CouponGiftActivity.start(getActivity(), couponInfo.getCouponPackageId(), 0L, false);
    }

    @Override
    public void desk(ScanResponse.DeskInfo offlineDeskInfo) {
        closeWaitingDialog();
        Bundle bundle = new Bundle();
        if (TextUtils.isEmpty(offlineDeskInfo.getOfflineDeskStatus())) {
            //扫码支付
            ScanMerchant scanMerchant = new ScanMerchant();
            scanMerchant.setOrderNum(offlineDeskInfo.getOrderNum());
            scanMerchant.setFromToHere("3");
            scanMerchant.setSerialNo("3");
            scanMerchant.setPayPoint("3");
            PaymentDetailActivity.start(getActivity(), scanMerchant);
        } else {
            // A switch on a String compares with equals. A null status cannot reach it, because
            // isEmpty above already took that case.
            switch (offlineDeskInfo.getOfflineDeskStatus()) {
                case "INIT":
                case "PAID":
                    //选人数
                    bundle.putString("num", offlineDeskInfo.getSeatNum());
                    bundle.putString("zuo", "zuo");
                    bundle.putString("deskId", offlineDeskInfo.getDeskId());
                    IntentUtil.redirectToNextActivity(getActivity(), ChoicePeoNumActivity.class, bundle);
                    break;
                case "ORDER_CONFIRM":
                case "ADD_CONFIRM":
                    // ORDER_CONFIRM and ADD_CONFIRM send both the "pay" and "cai" flags.
                    // PAY_CONFIRM sends only "pay". The NO_CONFIRM statuses send "cai" together
                    // with the seat number.
                    bundle.putString("pay", "pay");
                    bundle.putString("cai", "cai");
                    bundle.putString("deskId", offlineDeskInfo.getDeskId());
                    IntentUtil.redirectToNextActivity(getActivity(), DianCanSureActivity.class, bundle);
                    break;
                case "PAY_CONFIRM":
                    bundle.putString("pay", "pay");
                    bundle.putString("deskId", offlineDeskInfo.getDeskId());
                    IntentUtil.redirectToNextActivity(getActivity(), DianCanSureActivity.class, bundle);
                    break;
                case "ORDER_NO_CONFIRM":
                case "ADD_NO_CONFIRM":
                    bundle.putString("num", offlineDeskInfo.getSeatNum());
                    bundle.putString("cai", "cai");
                    bundle.putString("deskId", offlineDeskInfo.getDeskId());
                    IntentUtil.redirectToNextActivity(getActivity(), DianCanSureActivity.class, bundle);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showConsumeDetail() {
        closeWaitingDialog();
        ConsumerGoldDetailActivity.start(getActivity());
    }

    @Override
    public void scanPeopleInfo(ScanEntity scanEntity) {
        closeWaitingDialog();

    }

    @Override
    public void teamCollage(KeyValusEntity teamCollageInfo) {
        closeWaitingDialog();
        // Only a key starting with "redirect" opens CollageListActivity. An empty key or any other
        // key just closes the dialog.
        if (!TextUtils.isEmpty(teamCollageInfo.getKey()) && teamCollageInfo.getKey().startsWith("redirect")) {
            IntentUtil.redirectToNextActivity(getActivity(), CollageListActivity.class);
        }
    }

    @Override
    public void scanFail() {
        closeWaitingDialog();
    }

    @Override
    public void scanFailNew() {

    }

    @Override
    public void onDestroyView() {
        // Paired with the register call in initWidget, so the subscribers, which write to
        // checkedAdressView, stop receiving events once the view is torn down.
        EventBus.getDefault().unregister(this);
        stopRefresh();
        super.onDestroyView();
    }

    /**
     * 显示进度框
     *
     * @param msg 提示文案信息
     * @param cancelable 是否响应取消按钮
     */
    private void showWaitingDialog(String msg, boolean cancelable) {
        showLoadingDialogInternal(msg, cancelable, null);
    }

    /**
     * The dialog is built once, with the cancelable flag and listener of that first call. Later
     * calls reuse it with a new message until closeWaitingDialog clears the field.
     */
    private void showLoadingDialogInternal(final CharSequence msg, final boolean cancelable, final DialogInterface.OnCancelListener cancelListener) {
        if (progressDialog == null) {
            progressDialog = new BiciProgressDialog(getActivity(), cancelable, cancelListener);
        }

        // Showing is posted and skipped when the activity is finishing. Any exception, including
        // one from a missing activity, is printed rather than rethrown.
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (!getActivity().isFinishing()) {
                        progressDialog.show(msg);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    /**
     * 隐藏进度框
     */
    private void closeWaitingDialog() {
        // Dismissal is posted as well, so it runs after any show already queued. Nulling the field
        // makes the next show build a fresh dialog.
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        });
    }

    /**
     * app轮播图的展示
     *
     * @param homeBanners
     */
    @Override
    public void showBanner(List<HomeBanner> homeBanners) {
        // The list is stored even when null or empty. With items, the banner is made visible,
        // loaded with every picture and started; otherwise it is hidden.
        homeBannerList = homeBanners;
        List<String> picList = new ArrayList<>();
        if (homeBanners != null && homeBanners.size() > 0) {
            for (HomeBanner homeBanner : homeBanners) {
                mBanner.setVisibility(View.VISIBLE);
                picList.add(homeBanner.getPic());
            }
            mBanner.setImages(picList);
            mBanner.setBannerStyle(1);
            mBanner.setBannerAnimation(Transformer.Default);
            mBanner.setImageLoader(new GlideImageLoader());
            mBanner.setIndicatorGravity(6);
            mBanner.start();
        } else {
            mBanner.setVisibility(View.GONE);
        }
    }

    //轮播图的点击事件
    @Override
    public void OnBannerClick(int postion) {
        // The position indexes into the list last given to showBanner.
        if (homeBannerList != null) {
            HomeBanner banner = homeBannerList.get(postion);
            BannerJumpUtils.jumpBanner(getActivity(), banner);
        }
    }

    /**
     * Auto-play follows onStart and onStop, so the carousel is paused while the fragment is
     * stopped.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBanner.startAutoPlay();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded. Any
        // upward scroll, such as an offset of -40, disables it.
        if (verticalOffset >= 0) {
            //用户手动刷新
            swipeLayout.setEnabled(true);
        } else if (verticalOffset < 0) {
            swipeLayout.setEnabled(false);
        }
    }

    @Override
    public void onDestroy() {
        // Each presenter is destroyed only if it was created. The location listener is
        // unregistered and the client stopped, even if onReceiveLocation has already stopped it.
        if (leagueBusinessPresenter != null) {
            leagueBusinessPresenter.destroy();
        }
        if (homePresenter != null) {
            homePresenter.destroy();
        }
        if (scanPresenter != null) {
            scanPresenter.destroy();
        }
        if (mLocClient != null) {
            mLocClient.unRegisterLocationListener(this);
            mLocClient.stop();
        }
        super.onDestroy();
    }

}
