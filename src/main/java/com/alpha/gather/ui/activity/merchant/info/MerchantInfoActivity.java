/*
 * Shows one merchant's detail page together with a cart of reservable products. initWidget binds
 * the views, then asks MerchantDetailPresenter for the merchant detail, the product list and the
 * cart; the View callbacks below take the responses and fill the header, the four tab panels and
 * the cart bar. The merchantDetail and shopCartEntity fields hold the latest responses, and the
 * click handlers that depend on them check for null before use. ValueBean events and the
 * cleanShopCar and clearReserveCart callbacks trigger reloads. Navigation and ordering hand data
 * to the next screen as sticky EventBus posts, sent just before that screen is started.
 */
package com.alpha.gather.ui.activity.merchant.info;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.ValueBean;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.AddCollectContract;
import com.alpha.gather.mvp.contract.MerchantDetailContract;
import com.alpha.gather.mvp.presenter.MerchantDetailPresenter;
import com.alpha.gather.mvp.presenter.collection.AddCollectPresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.merchant.MerchantNavigationActiviy;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.HeadListAdapter;
import com.alpha.gather.ui.adapter.StickAdapter;
import com.alpha.gather.ui.adapter.dish.MearchDiscountAdapter;
import com.alpha.gather.ui.adapter.dish.MearchPinJiaAdapter;
import com.alpha.gather.ui.adapter.dish.MearchServiceAdapter;
import com.alpha.gather.ui.adapter.dish.MearchShopAdapter;
import com.alpha.gather.ui.view.ShopCartNewPopupView;
import com.alpha.gather.ui.view.XListViewForScrollView;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity.GlideImageLoader;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.MoneyUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.ShopCartItemListener;
import com.androidkun.xtablayout.XTabLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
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

public class MerchantInfoActivity extends BaseActivity implements
        OnBannerListener, MerchantDetailContract.View, AddCollectContract.View, ShopCartItemListener, BaseQuickAdapter.RequestLoadMoreListener {
    protected ImageView btShare;
    protected ImageView btCollect;
    protected StateView stateView;
    protected Banner mBanner;
    protected TextView nameView;
    protected SimpleRatingBar ratingBar;
    protected TextView rateView;
    protected TextView tradeNumView;
    protected TextView totalInteView;
    protected RelativeLayout re;
    protected TextView timeView;//营业时间
    protected TextView phoneTextView;
    protected LinearLayout phoneView;
    //特色
    protected TextView featureLabelsView;
    //分享
    protected ImageView shareView;
    //收藏
    protected ImageView starView;
    //行业
    protected TextView hangyeView;
    //地址标签
    protected TextView addresslabelView;
    //积分兑换比例
    protected TextView integralView;
    //详细地址
    protected TextView localView;
    protected LinearLayout locationView;
    //距离
    protected TextView distanceTextView;
    //简介
    protected TextView jianjieView;
    //简介
    protected TextView jianjieViewAll;
    protected ImageView ivNext;
    //简介
    protected LinearLayout btJianjie;
    //选项卡
    protected XTabLayout xTablayout;
    protected RecyclerView mRecycle;
    protected XListViewForScrollView mListView;
    protected XListViewForScrollView stickyListView;
    protected LinearLayout linOne;//第一个布局
    protected RecyclerView mRecycleFuli;
    protected LinearLayout linTwo;
    protected RecyclerView mRecycleShop;
    protected LinearLayout linThree;
    protected RecyclerView mRecycleFour;
    protected LinearLayout linFour;
    protected TextView tvSonghuo;
    protected TextView tvZiti;
    protected TextView tvTiyan;
    protected TextView tvCarDot;
    //名称
    protected TextView tvTitle;
    //金额
    protected TextView shopCartMoneyView;
    //消费金
    protected TextView tvXfj;
    //购物车按钮
    protected TextView settleView;
    //购物车下班部分
    protected LinearLayout llSettleView;
    /**
     * Merchant id from the launching intent; every presenter request and the favorite call are
     * keyed on it. initWidget replaces the empty default, and getStringExtra yields null if the
     * extra is absent.
     */
    String merchantId = "";
    /**
     * presenter
     */
    MerchantDetailPresenter merchantDetailPresenter;
    /**
     * Latest response from showMerchantDetail. It is null until that arrives, or when the response
     * itself is null, which is why initView and several click branches test it first.
     */
    MerchantDetail merchantDetail;
    private Address address;
    private int currentItem;
    /**
     * Set only in getReserveCart: true when the cart has at least one product item, and settleView
     * clicks are ignored while it is false.
     */
    boolean isOpenPeiSongType;//是否弹框配送条件
    /**
     * 选择的商家头部adapter
     */
    MearchDiscountAdapter mearchDiscountAdapter;
    MearchServiceAdapter mearchServiceAdapter;
    MearchPinJiaAdapter mearchPinJiaAdapter;
    MearchShopAdapter mearchShopAdapter;

    /**
     * True means the short introduction is showing, so the next bt_jianjie click expands to
     * jianjieViewAll; each click flips it.
     */
    boolean isOpenJianJie = true;
    /**
     * Starts as the intent's title, is replaced with the merchant name in initView, and is what
     * the share action sends.
     */
    String titleName;

    /**
     * Launches the page for one merchant from an existing context; initWidget reads both extras
     * back under the same keys.
     */
    public static void start(Context context, String merchantId, String title) {
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same extras as start plus FLAG_ACTIVITY_NEW_TASK, which Android requires when starting an
     * activity from a context that is not itself an activity.
     */
    public static void startNew(Context context, String merchantId, String title) {
        Intent intent = new Intent(context, MerchantInfoActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initWidget() {
        // The order of steps matters. Views must be found before stateView.showLoading and before
        // the lists get layout managers, and both presenters must exist before any request is
        // sent.
        super.initWidget();
        merchantId = getIntent().getStringExtra("merchantId");
        titleName =  getIntent().getStringExtra("title");
        setTitle("商家详情");
        initFindView();
        // The stored current location supplies the latitude and longitude sent with the detail
        // request.
        address = SharedPreferenceManager.getCurrentLoc();

        merchantDetailPresenter = new MerchantDetailPresenter(this);
        addCollectPresenter = new AddCollectPresenter(this);
        stateView.showLoading();
        // Sends the detail, product-list and cart requests; their responses are handled by
        // showMerchantDetail, getReserveProductList and getReserveCart.
        merchantDetailPresenter.getMerchantDetail(merchantId, address.getLat(), address.getLon(), mNextRequestPage);
        merchantDetailPresenter.getReserveProductList(merchantId);
        merchantDetailPresenter.getReserveCart(merchantId);

        // With nested scrolling off, the enclosing container does the scrolling for each list.
        // Each list gets its own LinearLayoutManager because one layout manager can be attached to
        // only one RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecycleShop.setNestedScrollingEnabled(false);
        mRecycleShop.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        mRecycleFuli.setNestedScrollingEnabled(false);
        mRecycleFuli.setLayoutManager(manager1);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        mRecycle.setNestedScrollingEnabled(false);
        mRecycle.setLayoutManager(manager2);

        LinearLayoutManager manager3 = new LinearLayoutManager(this);
        mRecycleFour.setNestedScrollingEnabled(false);
        mRecycleFour.setLayoutManager(manager3);
        // Registered here and unregistered in onDestroy, so onEvent and onEventCar receive posts
        // only while the page exists.
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the remaining views by id and builds the tabs. The ButterKnife injector separately
     * sets the five cart and title TextViews and all click listeners.
     */
    private void initFindView() {

        btShare = (ImageView)findViewById( R.id.bt_share );
        btCollect = (ImageView)findViewById( R.id.bt_collect );
        stateView = (StateView)findViewById( R.id.stateView );
        mBanner = (Banner)findViewById( R.id.banner );
        nameView = (TextView)findViewById( R.id.nameView );
        ratingBar = (SimpleRatingBar)findViewById( R.id.ratingBar );
        rateView = (TextView)findViewById( R.id.rateView );
        tradeNumView = (TextView)findViewById( R.id.tradeNumView );
        totalInteView = (TextView)findViewById( R.id.totalInteView );
        re = (RelativeLayout)findViewById( R.id.re );
        timeView = (TextView)findViewById( R.id.timeView );
        phoneTextView = (TextView)findViewById( R.id.phoneTextView );
        phoneView = (LinearLayout)findViewById( R.id.phoneView );
        featureLabelsView = (TextView)findViewById( R.id.featureLabelsView );
        shareView = (ImageView)findViewById( R.id.shareView );
        starView = (ImageView)findViewById( R.id.starView );
        hangyeView = (TextView)findViewById( R.id.hangyeView );
        addresslabelView = (TextView)findViewById( R.id.addresslabelView );
        integralView = (TextView)findViewById( R.id.integralView );
        localView = (TextView)findViewById( R.id.localView );
        locationView = (LinearLayout)findViewById( R.id.locationView );
        distanceTextView = (TextView)findViewById( R.id.distanceTextView );
        jianjieView = (TextView)findViewById( R.id.jianjieView );
        jianjieViewAll = (TextView)findViewById( R.id.jianjieViewAll );
        ivNext = (ImageView)findViewById( R.id.iv_next );
        btJianjie = (LinearLayout)findViewById( R.id.bt_jianjie );
        xTablayout = (XTabLayout)findViewById( R.id.xTablayout );
        mRecycle = (RecyclerView)findViewById( R.id.mRecycle );
        mListView = (XListViewForScrollView)findViewById( R.id.mListView );
        stickyListView = (XListViewForScrollView)findViewById( R.id.list );
        linOne = (LinearLayout)findViewById( R.id.lin_one );
        mRecycleFuli = (RecyclerView)findViewById( R.id.mRecycle_fuli );
        linTwo = (LinearLayout)findViewById( R.id.lin_two );
        mRecycleShop = (RecyclerView)findViewById( R.id.mRecycle_shop );
        linThree = (LinearLayout)findViewById( R.id.lin_three );
        mRecycleFour = (RecyclerView)findViewById( R.id.mRecycle_four );
        linFour = (LinearLayout)findViewById( R.id.lin_four );
        shopCartMoneyView = (TextView)findViewById( R.id.shopCartMoneyView );
        tvXfj = (TextView)findViewById( R.id.tv_xfj );
        settleView = (TextView)findViewById( R.id.settleView );
        llSettleView = (LinearLayout)findViewById( R.id.llSettleView );

        // Tab positions 0 to 3 map to linOne through linFour in the listener below, so adding or
        // reordering a tab must keep that mapping.
        xTablayout.addTab(xTablayout.newTab().setText("商品与服务"));
        xTablayout.addTab(xTablayout.newTab().setText("福利"));
        xTablayout.addTab(xTablayout.newTab().setText("联盟商家"));
        xTablayout.addTab(xTablayout.newTab().setText("评价"));

        // Shows exactly one panel per selected tab, and the cart bar llSettleView is shown only on
        // position 0. For example, selecting position 2 shows linThree and hides the other three
        // panels and the cart bar.
        xTablayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
                switch (position) {
                    case 0:
                        linOne.setVisibility(View.VISIBLE);
                        linTwo.setVisibility(View.GONE);
                        linThree.setVisibility(View.GONE);
                        linFour.setVisibility(View.GONE);
                        llSettleView.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        linOne.setVisibility(View.GONE);
                        linTwo.setVisibility(View.VISIBLE);
                        linThree.setVisibility(View.GONE);
                        linFour.setVisibility(View.GONE);
                        llSettleView.setVisibility(View.GONE);
                        break;
                    case 2:
                        linOne.setVisibility(View.GONE);
                        linTwo.setVisibility(View.GONE);
                        linThree.setVisibility(View.VISIBLE);
                        linFour.setVisibility(View.GONE);
                        llSettleView.setVisibility(View.GONE);
                        break;
                    case 3:
                        linOne.setVisibility(View.GONE);
                        linTwo.setVisibility(View.GONE);
                        linThree.setVisibility(View.GONE);
                        linFour.setVisibility(View.VISIBLE);
                        llSettleView.setVisibility(View.GONE);
                        break;
                }

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_info;
    }

    /**
     * Fills the header and tab lists from merchantDetail and is called from showMerchantDetail. On
     * a null detail it only shows a failure message and leaves every view as it was.
     */
    protected void initView() {
        if (merchantDetail == null) {
            App.getContext().showMessage("数据请求失败");
            return;
        }
        initBanner(merchantDetail.getPics());
        // Overwrites the intent title, so sharing uses the name from the response.
        titleName=merchantDetail.getName();

        //商家名称
        nameView.setText(merchantDetail.getName());
        // Joins the two industry names with "/" and skips null parts. "A" and "B" give "A/B", "A"
        // alone gives "A", and "B" alone gives "/B".
        String hangye = "";
        if (merchantDetail.getIndustryName() != null) {
            hangye += merchantDetail.getIndustryName();
        }
        if (merchantDetail.getIndustryNameTwo() != null) {
            hangye += "/" + merchantDetail.getIndustryNameTwo();
        }
        hangyeView.setText(hangye);
        // A null or empty score shows zero stars; any other text is parsed as a float for the
        // rating bar.
        String score = merchantDetail.getScore();
        if(!TextUtils.isEmpty(score)){
            ratingBar.setRating(Float.parseFloat(score));
        }else{
            ratingBar.setRating(0);
        }

        // Puts "/" between labels but not after the last one, so [a, b, c] gives "a/b/c"; a null
        // or empty list leaves the text empty.
        String addressLabel = "";
        List<String> listLabel = merchantDetail.getAddressLabels();
        if (listLabel != null && listLabel.size() > 0) {
            for (int i = 0; i < listLabel.size(); i++) {
                addressLabel += listLabel.get(i);
                if (i != listLabel.size() - 1) {
                    addressLabel += "/";
                }
            }
        }
        addresslabelView.setText(addressLabel);
        integralView.setText(merchantDetail.getPointRate());//积分兑换比例
        rateView.setText(merchantDetail.getScore() + "分");

        tradeNumView.setText("已售" + merchantDetail.getTradeNum() + "单");
        totalInteView.setText("总返红包" + merchantDetail.getBackAllPoint());
        timeView.setText(merchantDetail.getOperateStartTime() + " 至 " + merchantDetail.getOperateEndTime());
        phoneTextView.setText(merchantDetail.getContactPhone());
        localView.setText(merchantDetail.getAddressDetail());
        distanceTextView.setText("距你" + merchantDetail.getDistanceStr());
        jianjieView.setText(merchantDetail.getIntroduction());
        jianjieViewAll.setText(merchantDetail.getIntroduction());
        // Unlike the address labels, each feature label is followed by a space, so [a, b] gives "a
        // b " with a trailing space.
        String teshe = "";
        List<String> list = merchantDetail.getFeatureLabels();
        if (list != null && list.size() > 0) {
            for (String str : list) {
                teshe += str + " ";
            }
        }
        featureLabelsView.setText(teshe);
        // The collect button's selected state mirrors isFavorite; favorite() flips both after a
        // successful request.
        btCollect.setSelected(merchantDetail.isFavorite());

        //配送方式
        if (merchantDetail.isReserveFetch() || merchantDetail.isReserveDelivery()) {
            // The cart bar appears when the merchant offers either reserve mode and is hidden when
            // it offers neither.
            llSettleView.setVisibility(View.VISIBLE);
        } else {
            llSettleView.setVisibility(View.GONE);
        }
        /**
         * 显示优惠马上领取
         */

        if (merchantDetail.getDiscountList() != null && merchantDetail.getDiscountList().size() > 0) {
            // Adapters are created only when the response carries the list. The discount list must
            // also be non-empty; otherwise mRecycleFuli gets no adapter.
            mearchDiscountAdapter = new MearchDiscountAdapter(merchantDetail.getDiscountList());
            mRecycleFuli.setAdapter(mearchDiscountAdapter);
        }


        if (merchantDetail.getFunctionList() != null) {
            mearchServiceAdapter = new MearchServiceAdapter(merchantDetail.getFunctionList());
            mRecycle.setAdapter(mearchServiceAdapter);
            // Only items of type POINT react to a tap. They open PaymentDetailActivity with a
            // ScanMerchant built from this merchant's name, picture and id, with fromToHere set to
            // "1"; any other type does nothing.
            mearchServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
                MerchantDetail.FunctionListBean dataBean = (MerchantDetail.FunctionListBean) adapter.getData().get(position);
                if (dataBean != null) {
                    String fromType = dataBean.getType();
                    switch (fromType) {//POINT积分
                        case "POINT":
                            ScanMerchant merchant = new ScanMerchant();
                            merchant.setMerchantName(merchantDetail.getName());
                            merchant.setPic(merchantDetail.getPic());
                            merchant.setMerchantId(merchantDetail.getMerchantId());
                            merchant.setFromToHere("1");
                            PaymentDetailActivity.start(MerchantInfoActivity.this, merchant);

                            break;

                    }
                }

            });
        }


        if (merchantDetail.getCommentList() != null) {
            mearchPinJiaAdapter = new MearchPinJiaAdapter(merchantDetail.getCommentList());
            mRecycleFour.setAdapter(mearchPinJiaAdapter);
        }
        if (merchantDetail.getLeagueMerchantList() != null) {
            mearchShopAdapter = new MearchShopAdapter(merchantDetail.getLeagueMerchantList());
            mRecycleShop.setAdapter(mearchShopAdapter);
        }
    }

    @Override
    public void onStart() {
        //开始轮播
        super.onStart();
        // Paired with stopAutoPlay in onStop, so the banner advances only while the page is
        // visible.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        //结束轮播
        super.onStop();
        mBanner.stopAutoPlay();
    }

    private void initBanner(List<String> urls) {
        // Receives the merchant's picture URLs from initView, and every setter runs before
        // mBanner.start().
        mBanner.setImages(urls);
        //设置banner样式
        mBanner.setBannerStyle(1);
        //设置banner动画效果
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new GlideImageLoader());
        //设置指示器位置（当banner模式中有指示器时）
        mBanner.setIndicatorGravity(6);
        //banner设置方法全部调用完毕时最后调用
        mBanner.start();

        //设置图片被点击的监听事件
        mBanner.setOnBannerListener(this);
    }

    @Override
    public void OnBannerClick(int position) {
    }

    @Override
    public void onLoadMoreRequested() {
    }


    /**
     * One dispatcher for every view wired in the injector, branching on the clicked view's id. A
     * new clickable view therefore needs both a listener in the injector and a case here.
     */
    public void settleViewClick(View v) {

        switch (v.getId()) {
            case R.id.backView://返回
                finish();
                break;
            case R.id.bt_jianjie://收缩展开简介
                // True means collapsed: show the full text and the other arrow icon, then flip the
                // flag so the next click collapses again.
                if (isOpenJianJie) {
                    ivNext.setImageResource(R.mipmap.ic_on_next);
                    jianjieViewAll.setVisibility(View.VISIBLE);
                    jianjieView.setVisibility(View.GONE);
                } else {
                    ivNext.setImageResource(R.mipmap.ic_down_next);
                    jianjieView.setVisibility(View.VISIBLE);
                    jianjieViewAll.setVisibility(View.GONE);
                }
                isOpenJianJie = !isOpenJianJie;
                break;
            case R.id.bt_share://分享点击事件
                // Sharing needs the picture from the response, so it is skipped until the detail
                // has loaded.
                if (merchantDetail == null) {
                    break;
                }
                GlideUtil.initNetWorkImage(this, merchantDetail.getPic(),merchantId + "",titleName);//分享运用的数据
                break;
            case R.id.bt_collect://收藏点击事件
            case R.id.starView:
                // The waiting dialog stays up until favorite or favoriteFail closes it. The same
                // call is sent for both adding and removing, and it carries no current state.
                showWaitingDialog("加载中...", false);

                addCollectPresenter.addFavorite(merchantId, "MERCHANT");

                break;
            case R.id.phoneView://电话联系
                if (merchantDetail != null && merchantDetail.getContactPhone() != null) {
                    // An invalid number shows a message and returns without dialing; a missing
                    // detail or phone shows a different message.
                    if (!PhoneUtil.isPhoneNumberValid(merchantDetail.getContactPhone())) {
                        App.getContext().showMessage("电话号码格式不对");
                        return;
                    }
                    PhoneUtil.callPhone(this, merchantDetail.getContactPhone());
                } else {
                    App.getContext().showMessage("联系电话不存在");
                }
                break;
            case R.id.locationView:
                if (merchantDetail == null || merchantDetail.getLocation() == null) {
                    App.getContext().showMessage("地址数据出错");
                    break;
                }
                // A sticky post stays held by EventBus, so a subscriber that registers after the
                // navigation page starts still receives this detail.
                EventBus.getDefault().postSticky(merchantDetail);
                IntentUtil.redirectToNextActivity(this, MerchantNavigationActiviy.class);
                break;

            case R.id.settleView:
                // Does nothing until getReserveCart has seen at least one product item. There are
                // three cases by the merchant's modes: fetch only opens ShopYourselfActivity
                // directly, delivery only or both open the choice dialog, and neither does
                // nothing.
                if (isOpenPeiSongType) {
                    if (merchantDetail != null) {
                        if (merchantDetail.isReserveFetch() && !merchantDetail.isReserveDelivery()) {
                            if (shopCartEntity != null) {
                                //自提
                                EventBus.getDefault().postSticky(shopCartEntity);
                                IntentUtil.redirectToNextActivity(this, ShopYourselfActivity.class);
                            }
                        }
                        if (!merchantDetail.isReserveFetch() && merchantDetail.isReserveDelivery()) {
                            //配送
                            try {
                                // s is the amount still missing to reach the delivery minimum and
                                // stays empty when the total already meets it. With a minimum of
                                // 20 and a total of 15, s is moneySub("20", "15"); with a total of
                                // 25, s stays "". Any exception in this block is caught, and then
                                // no dialog appears.
                                String s = "";
                                if (Float.parseFloat(shopCartEntity.getTotalMoney()) >= Float.parseFloat(shopCartEntity.getDeliveryMinOrderMoney())) {

                                } else {
                                    s = MoneyUtil.moneySub(shopCartEntity.getDeliveryMinOrderMoney(), shopCartEntity.getTotalMoney());
                                }

                                // Index 1 opens ShopYourselfActivity and index 2 opens
                                // ShopDeliveryfActivity, each after posting the cart sticky.
                                DialogUtils.showSendDialog(this, s, index -> {
                                    switch (index) {
                                        case 1://自提
                                            if (shopCartEntity != null) {
                                                EventBus.getDefault().postSticky(shopCartEntity);
                                                IntentUtil.redirectToNextActivity(this, ShopYourselfActivity.class);
                                            }
                                            break;
                                        case 2://配送
                                            if (shopCartEntity != null) {
                                                EventBus.getDefault().postSticky(shopCartEntity);
                                                IntentUtil.redirectToNextActivity(this, ShopDeliveryfActivity.class);
                                            }
                                            break;
                                    }
                                });
                            } catch (Exception e) {

                            }

                        }

                        if (merchantDetail.isReserveFetch() && merchantDetail.isReserveDelivery()) {
                            // Same shortfall calculation and choice dialog as the delivery-only
                            // case, with the same caught exception.
                            try {
                                String s = "";
                                if (Float.parseFloat(shopCartEntity.getTotalMoney())
                                        >= Float.parseFloat(shopCartEntity.getDeliveryMinOrderMoney())) {
                                } else {
                                    s = MoneyUtil.moneySub(shopCartEntity.getDeliveryMinOrderMoney(), shopCartEntity.getTotalMoney());
                                }

                                DialogUtils.showSendDialog(this, s, index -> {
                                    switch (index) {
                                        case 1://自提
                                            if (shopCartEntity != null) {
                                                EventBus.getDefault().postSticky(shopCartEntity);
                                                IntentUtil.redirectToNextActivity(this, ShopYourselfActivity.class);
                                            }
                                            break;
                                        case 2://配送
                                            if (shopCartEntity != null) {
                                                EventBus.getDefault().postSticky(shopCartEntity);
                                                IntentUtil.redirectToNextActivity(this, ShopDeliveryfActivity.class);
                                            }
                                            break;
                                    }
                                });
                            } catch (Exception e) {

                            }
                        }
                    }
                }
                break;
            case R.id.llSettleView:
                /**
                 * 点击弹框
                 */
                if (shopCartPopupView != null
                        && shopCartPopupView.isShow()) {
                    // Dismissing and clearing the field lets the next click build a fresh popup
                    // from the current cart.
                    shopCartPopupView.dismiss();
                    shopCartPopupView = null;
                } else {
                    // Otherwise a popup is built only when the cart holds at least one product
                    // item, anchored to the cart bar.
                    if (shopCartEntity != null
                            && shopCartEntity.getProductItems() != null
                            && shopCartEntity.getProductItems().size() > 0) {
                        shopCartPopupView = new ShopCartNewPopupView(this,merchantId, shopCartEntity,"");
                        // Sends the popup's cart-item callbacks to this activity.
                        shopCartPopupView.setShopCartItemListener(this);
                        new XPopup.Builder(this)
                                .atView(llSettleView)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override
                                    public void onShow() {
                                    }

                                    @Override
                                    public void onDismiss() {
                                        // Clears the field on every dismissal, including ones not
                                        // caused by this click handler, so the next click builds a
                                        // new popup.
                                        shopCartPopupView = null;
                                    }
                                })
                                .asCustom(shopCartPopupView)
                                .show();
                    }

                }
                break;
            default:
                break;
        }
    }

    @Override
    public void editReserveCart() {

    }

    /**
     * 清空购物车
     */
    @Override
    public void clearReserveCart() {
        // Reloads only the product list; unlike cleanShopCar, the cart itself is not requested
        // again here.
        merchantDetailPresenter.getReserveProductList(merchantId);
    }

    @Override
    public void scanFail() {
        // Closes the waiting dialog after a failed scan request; no message is shown here.
        closeWaitingDialog();

    }

    @Override
    public void cleanShopCar() {
        // Reloads the cart, then the product list: the same pair of requests onEventCar sends.
        merchantDetailPresenter.getReserveCart(merchantId);
        merchantDetailPresenter.getReserveProductList(merchantId);

    }

    @Override
    public void showMerchantDetail(MerchantDetail data) {
        // Stores the response before initView reads it. A null response shows the empty state, and
        // initView then shows its failure message.
        this.merchantDetail = data;
        if(data!=null){
            stateView.showContent();
        }else{
            stateView.showEmpty();
        }
        initView();
    }
    @Override
    public void loadFial(){
        // Shows the empty state only; merchantDetail keeps its previous value.
        stateView.showEmpty();
    }

    @Override
    public void showScan(ScanMerchant data) {
        closeWaitingDialog();
        // Closes the waiting dialog and opens payment for the merchant returned by the scan
        // request.
        PaymentDetailActivity.start(this, data);
    }

    /**
     * 获取商品、服务的商品、详情适配器
     *
     * @param data
     */
    @Override
    public void getReserveProductList(ReserveProductListEntity data) {
        // These calls only make labels visible and never hide one, so a label shown by an earlier
        // response stays shown. tvTiyan appears only when neither mode is on.
        if (data.isReserveDelivery()) {
            tvSonghuo.setVisibility(View.VISIBLE);
        }
        if (data.isReserveFetch()) {
            tvZiti.setVisibility(View.VISIBLE);
        }
        if (!data.isReserveDelivery() && !data.isReserveFetch()) {
            tvTiyan.setVisibility(View.VISIBLE);
        }
        // The head list shows one row per category, and the sticky list shows one category's
        // values at a time, wrapped as a one-element list for setCommonData.
        HeadListAdapter headListAdapter = new HeadListAdapter(this, data.getData());
        mListView.setAdapter(headListAdapter);

        StickAdapter myAdapter = new StickAdapter(this);
        stickyListView.setAdapter(myAdapter);
        List<List<ValueBean>> mData = new ArrayList<>();
        // With no categories, the sticky list gets no data and no row listener is set.
        if (data.getData() != null && data.getData().size() > 0) {
            tvTitle.setText(data.getData().get(0).getKey());//设置详情中的数据
            // Holds the indices 0 to n-1; three categories give [0, 1, 2].
            showTitle = new ArrayList<>();
            for (int i = 0; i < data.getData().size(); i++) {
                showTitle.add(i);
            }
            mData.add(data.getData().get(0).getValue());
            myAdapter.setCommonData(mData);

            // A tap marks that row selected and replaces the title and the sticky list with the
            // tapped category, read from the data this listener was set up with.
            mListView.setOnItemClickListener((parent, view, position, id) -> {
                headListAdapter.setSelectedPosition(position);
                tvTitle.setText(data.getData().get(position).getKey());
                List<List<ValueBean>> mData1 = new ArrayList<>();
                mData1.add(data.getData().get(position).getValue());
                myAdapter.setCommonData(mData1);
            });


        }

    }

    @Override
    public void getReserveProductDetail(ProductInfoEntity data) {
        //产看商品详情
    }

    private List<Integer> showTitle;
    /**
     * Latest cart from getReserveCart. The settleView and llSettleView branches read it and pass
     * it on through sticky events.
     */
    private ShopCartEntity shopCartEntity;

    /**
     * 获取购物车数量他信息
     *
     * @param data
     */
    @Override
    public void getReserveCart(ShopCartEntity data) {
        // Stores the cart and refreshes the bar. The cart is used without a null check, so this
        // expects a non-null response.
        shopCartEntity = data;
        shopCartMoneyView.setText("¥" + shopCartEntity.getTotalMoney());
        tvXfj.setText(data.getDiscountMoney());
        // The badge shows the item count only when it is above zero: 3 shows "3", and 0 hides the
        // badge.
        if (shopCartEntity.getTotalNum() > 0) {
            tvCarDot.setText(shopCartEntity.getTotalNum() + "");
            tvCarDot.setVisibility(View.VISIBLE);
        } else {
            tvCarDot.setVisibility(View.GONE);
        }
        // A non-empty cart switches on ordering with the orange background. An empty one switches
        // to gray, makes settleView clicks ignored, and closes any open popup, whose onDismiss
        // callback then clears the field.
        if(shopCartEntity.getProductItems()!=null&&shopCartEntity.getProductItems().size()>0){
            settleView.setBackgroundResource(R.drawable.bg_orange_right_big);
            isOpenPeiSongType= true;
        }else{
            settleView.setBackgroundResource(R.drawable.bg_gray_hui_right_big);
            isOpenPeiSongType= false;
            if(shopCartPopupView!=null){
                if(shopCartPopupView.isShow())
                    shopCartPopupView.dismiss();
            }
        }
    }


    @Override
    public void favorite(ValueItem data) {
        closeWaitingDialog();
        if (merchantDetail != null) {
            // Success flips the local flag instead of fetching the detail again, so the button
            // toggles once per successful request; the message text comes from the response.
            merchantDetail.setFavorite(!merchantDetail.isFavorite());
            btCollect.setSelected(merchantDetail.isFavorite());
        }
        App.getContext().showMessage(data.getValue());

    }

    @Override
    public void favoriteFail() {
        closeWaitingDialog();
        // The flag has not been flipped on failure, so a merchant still marked favorite means a
        // remove attempt failed and gets the remove-failed message.
        if(merchantDetail != null && merchantDetail.isFavorite()){
            App.getContext().showMessage("取消收藏失败");
        }else{
            App.getContext().showMessage("收藏失败");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OrderPayEvent data) {
        // Any non-null OrderPayEvent closes this page.
        if (data != null) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventCar(ValueBean data) {
        // The ValueBean payload is not read; the event only triggers a reload of the cart and the
        // product list.
        merchantDetailPresenter.getReserveCart(merchantId);
        merchantDetailPresenter.getReserveProductList(merchantId);
    }

    @Override
    protected void onDestroy() {
        // Unregisters first, so onEventCar can no longer reach the presenter once it is destroyed;
        // the ItemEvent is posted after super.onDestroy.
        EventBus.getDefault().unregister(this);
        merchantDetailPresenter.destroy();
        addCollectPresenter.destroy();
        super.onDestroy();
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
    }
    /**
     * Created in initWidget and destroyed in onDestroy; the collect branches send favorite
     * requests through it.
     */
    AddCollectPresenter addCollectPresenter;
    /**
     * The open cart popup, or null; it is cleared on dismiss and when a click closes it.
     */
    ShopCartNewPopupView shopCartPopupView;
}
