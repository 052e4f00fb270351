/*
 * Shows one merchant's details and, where the merchant allows it, a two-column product list with a
 * cart for table reservation or delivery. `initWidget` reads the merchant id from the launching
 * intent, builds the presenters and list adapters, and requests the details. The presenters then
 * call back the view-contract methods, which fill the header in `initView` and load the restaurant
 * or supermarket product list. `leftList` and `rightList` are shared with the category and product
 * adapters and are changed in place. Every quantity change ends in `refreshShopCart`, which
 * recomputes the total shown in `shopCartMoneyView`; `settleViewClick` reads that total back to
 * submit an order or open the confirm screen.
 */
package com.alpha.gather.ui.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.MyReceiveAddress;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.dish.DishItem;
import com.alpha.gather.entity.dish.RestaurantResponse;
import com.alpha.gather.entity.dish.SMarketResponse;
import com.alpha.gather.entity.dish.ShopCartItem;
import com.alpha.gather.entity.event.PaySuccessEvent;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.AddCollectContract;
import com.alpha.gather.mvp.contract.MerchantDetailContract;
import com.alpha.gather.mvp.contract.dish.RestaurantListContract;
import com.alpha.gather.mvp.contract.receiveaddress.DefReceiveAddressContract;
import com.alpha.gather.mvp.presenter.MerchantDetailPresenter;
import com.alpha.gather.mvp.presenter.collection.AddCollectPresenter;
import com.alpha.gather.mvp.presenter.dish.RestaurantListPresenter;
import com.alpha.gather.mvp.presenter.receiveaddress.DefReceiveAddressPresenter;
import com.alpha.gather.ui.activity.address.MyReceiveAddressActivity;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.dish.MarketConfirmActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.dish.DishLeftAdapter;
import com.alpha.gather.ui.adapter.dish.DishRightAdapter;
import com.alpha.gather.ui.adapter.dish.DishTimeChoiceAdapter;
import com.alpha.gather.ui.adapter.dish.MearchDiscountAdapter;
import com.alpha.gather.ui.adapter.dish.MearchServiceAdapter;
import com.alpha.gather.ui.view.ShopCartPopupView;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.zk.banner.Banner;
import com.zk.banner.Transformer;
import com.zk.banner.listener.OnBannerListener;
import com.zk.banner.listener.OnVideoStateListener;
import com.zk.banner.loader.ImageLoader;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for four presenters and as the listener for product amount changes, banner
 * clicks and cart-popup edits, so most of its public methods are callbacks and not entry points.
 */
public class MerchantDetailsActivity extends BaseActivity implements OnBannerListener, MerchantDetailContract.View, AddCollectContract.View, RestaurantListContract.View, DishRightAdapter.MyOnAmountChangeListener,
        ShopCartPopupView.ShopCartItemListener, DefReceiveAddressContract.View {
    StateView stateView;
    TextView titleView;
    ImageView backView;
    Banner mBanner;
    TextView nameView;
    TextView hangyeView;
    TextView addresslabelView;
    TextView integralView;
    SimpleRatingBar ratingBar;
    TextView rateView;
    TextView tradeNumView;
    TextView totalInteView;
    TextView timeView;
    TextView localView;
    TextView distanceTextView;
    TextView jianjieView;
    TextView jianjieViewAll;
    TextView teseView;


    LinearLayout locationView;
    View phoneView;
    TextView phoneTextView;
    TextView featureLabelsView;
    View payView;
    ImageView shareView;
    LinearLayout llDishModuleView;
    LinearLayout llDishTimeView;
    TextView dishTimeView;
    RecyclerView dishDateRecyclerView;
    TextView dishContactPhoneView;
    TextView typeTitleView;
    EditText dishPersonNumView;
    RecyclerView leftRecyclerView;
    RecyclerView rightRecyclerView;
    LinearLayout llSettleView;
    TextView shopCartMoneyView;
    LinearLayout llDishItemView;
    LinearLayout llMarketItemView;
    RadioButton normalCheckView;
    RadioButton quickCheckView;
    TextView merchantPhoneView2;
    TextView settleView;
    ImageView btCollect;
    ImageView ivNext;
    LinearLayout btJianjie;
    RecyclerView mRecyclerService;
    RecyclerView mRecyclerDiscount;

    /**
     * Request code compared in `onActivityResult` to pick out the QR scan result.
     */
    public static final int REQ_QR_CODE = 101;//启动二维码activity
    String title;
    /**
     * Starts as an empty string and is replaced in `initWidget` by the intent extra; every
     * presenter call uses it as the merchant key.
     */
    String merchantId = "";
    /**
     * True means the next click on the introduction row expands it; `jianJieClick` flips it after
     * each click.
     */
    boolean isOpenJianJie = true;
    MerchantDetailPresenter merchantDetailPresenter;
    AddCollectPresenter addCollectPresenter;
    RestaurantListPresenter restaurantListPresenter;
    /**
     * Null until `showMerchantDetail` runs; the click handlers that check it show a message when
     * it is missing.
     */
    MerchantDetail merchantDetail;

    /**
     * Backing list of the category adapter; it is cleared and refilled in place so the adapter
     * keeps the same list object.
     */
    List<DishItem> leftList = new ArrayList<>();
    /**
     * Backing list of the product adapter, holding the products of the selected category; it is
     * refilled whenever the category changes.
     */
    List<DishItem.DataBean> rightList = new ArrayList<>();
    DishLeftAdapter leftAdapter;
    DishRightAdapter rightAdapter;
    ShopCartPopupView shopCartPopupView;
    /**
     * Kept from the last supermarket load so `settleViewClick` can read the minimum delivery
     * amount and the fast-delivery fee; while it is null the delivery path of settle does nothing.
     */
    SMarketResponse sMarketResponse;
    /**
     * Created only when a restaurant response has a non-empty date list; `settleViewClick` treats
     * null as "no bookable date".
     */
    DishTimeChoiceAdapter dishTimeChoiceAdapter;
    DefReceiveAddressPresenter addresspresenter;
    MearchDiscountAdapter mearchDiscountAdapter;
    MearchServiceAdapter mearchServiceAdapter;

    /**
     * Puts the merchant id and title into the intent extras that `initWidget` reads back under the
     * same keys.
     */
    public static void start(Context context, String merchantId, String title) {
        Intent intent = new Intent(context, MerchantDetailsActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * Same as `start` but adds `FLAG_ACTIVITY_NEW_TASK`, which Android requires when the context
     * is not an Activity.
     */
    public static void startNew(Context context, String merchantId, String title) {
        Intent intent = new Intent(context, MerchantDetailsActivity.class);
        intent.putExtra("merchantId", merchantId);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_details;
    }

    @Override
    protected void initWidget() {
        // Registers with EventBus so `receivePaySuccessEvent` can close this screen; `onDestroy`
        // unregisters.
        EventBus.getDefault().register(this);
        merchantId = getIntent().getStringExtra("merchantId");
        title = getIntent().getStringExtra("title");
        super.initWidget();
        titleView.setText(title);
        // Location used for the distance to the merchant; the lat/lon are read directly, so a
        // current location must already be stored.
        Address loc = SharedPreferenceManager.getCurrentLoc();
        merchantDetailPresenter = new MerchantDetailPresenter(this);
        addCollectPresenter = new AddCollectPresenter(this);
        restaurantListPresenter = new RestaurantListPresenter(this);
        addresspresenter = new DefReceiveAddressPresenter(this);
        // The loading state stays until `showMerchantDetail` shows content or empty, or `loadFial`
        // shows empty.
        stateView.showLoading();
        merchantDetailPresenter.getMerchantDetail(merchantId, loc.getLat(), loc.getLon(), mNextRequestPage);

        // The adapters are built here, before any product-list callback can arrive, because those
        // callbacks call `notifyDataSetChanged` on them.
        initLeft();
        initRight();

        // Dates scroll horizontally; nested scrolling is turned off on each inner list so the page
        // scrolls as one.
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        dishDateRecyclerView.setNestedScrollingEnabled(false);
        dishDateRecyclerView.setLayoutManager(manager);

        LinearLayoutManager manager1 = new LinearLayoutManager(this);
        manager1.setSmoothScrollbarEnabled(true);
        manager1.setAutoMeasureEnabled(true);
        mRecyclerDiscount.setNestedScrollingEnabled(false);
        mRecyclerDiscount.setLayoutManager(manager1);

        LinearLayoutManager manager2 = new LinearLayoutManager(this);
        manager2.setSmoothScrollbarEnabled(true);
        manager2.setAutoMeasureEnabled(true);
        mRecyclerService.setNestedScrollingEnabled(false);
        mRecyclerService.setLayoutManager(manager2);
    }

    /**
     * Fills the header from `merchantDetail` once the details arrive and decides which order
     * sections are shown. With no details it only shows a message, and the product lists are not
     * requested.
     */
    protected void initView() {
        if (merchantDetail == null) {
            App.getContext().showMessage("数据请求失败");
            return;
        }

        //设置banner样式
        initBanner(merchantDetail.getPics());

        title = merchantDetail.getName();
        titleView.setText(title);
        nameView.setText(merchantDetail.getName());
        //行业
        String industry = "";
        if (merchantDetail.getIndustryName() != null) {
            industry += merchantDetail.getIndustryName();
        }
        if (merchantDetail.getIndustryNameTwo() != null) {
            industry += "/" + merchantDetail.getIndustryNameTwo();
        }
        hangyeView.setText(industry);

        //地址标签
        String addressLabel = "";
        // Joins labels with "/" and no trailing separator: ["A","B","C"] gives "A/B/C"; null or
        // empty gives "".
        List<String> addressLabels = merchantDetail.getAddressLabels();
        if (addressLabels != null && addressLabels.size() > 0) {
            for (int i = 0; i < addressLabels.size(); i++) {
                addressLabel += addressLabels.get(i);
                if (i != addressLabels.size() - 1) {
                    addressLabel += "/";
                }
            }
        }
        addresslabelView.setText(addressLabel);
        // 积分
        integralView.setText(merchantDetail.getPointRate());
        String ratingStr = merchantDetail.getScore();
        // The score string is parsed as a float for the stars, while the text view shows the raw
        // string.
        float comingRate = Float.parseFloat(ratingStr);
        ratingBar.setRating(comingRate);
        rateView.setText(merchantDetail.getScore());
        //已售
        tradeNumView.setText("已售" + merchantDetail.getTradeNum() + "单");
        //总返红包
        totalInteView.setText("总返红包" + merchantDetail.getBackAllPoint());
        //营业时间
        timeView.setText(merchantDetail.getOperateStartTime() + " 至 " + merchantDetail.getOperateEndTime());
        //联系电话
        phoneTextView.setText(merchantDetail.getContactPhone());
        //详细地址
        localView.setText(merchantDetail.getAddressDetail());
        //   距离
        distanceTextView.setText("距你" + merchantDetail.getDistanceStr());
        //    简介
        jianjieView.setText(merchantDetail.getIntroduction());
        jianjieViewAll.setText(merchantDetail.getIntroduction());
//        商家特色产品/服务
        teseView.setText(merchantDetail.getFeatureProduct());
        //商家特色产品拼接
        String tese = "";
        // Labels are joined with a space after each one, so ["X","Y"] gives "X Y " including the
        // trailing space.
        List<String> trades = merchantDetail.getFeatureLabels();
        if (trades != null && trades.size() > 0) {
            for (String trade : trades) {
                tese += trade + " ";
            }
        }
        featureLabelsView.setText(tese);
        btCollect.setSelected(merchantDetail.isFavorite());
        // The order module and settle bar show when either reservation or delivery is allowed; the
        // two checks below pick which list and which order path are used.
        if (merchantDetail.isCanReserve() || merchantDetail.isCanDelivery()) {
            llDishModuleView.setVisibility(View.VISIBLE);
            dishContactPhoneView.setText(merchantDetail.getContactPhone());
            llSettleView.setVisibility(View.VISIBLE);
        } else {
            llDishModuleView.setVisibility(View.GONE);
            llSettleView.setVisibility(View.GONE);
        }

        // When both reservation and delivery are allowed, both lists are requested and the title
        // ends as the delivery text, because that branch runs second.
        if (merchantDetail.isCanReserve()) {
            //           餐饮
            restaurantListPresenter.getRestaurantProductList(merchantId);
            typeTitleView.setText("在线点餐");
            llDishItemView.setVisibility(View.VISIBLE);
        } else {
            llDishItemView.setVisibility(View.GONE);
        }

        if (merchantDetail.isCanDelivery()) {
            //零售
            restaurantListPresenter.getSupermarketProductList(merchantId);
            typeTitleView.setText("在线购物");
            llMarketItemView.setVisibility(View.VISIBLE);
        } else {
            llMarketItemView.setVisibility(View.GONE);
        }
        {
            // Normal delivery is checked by default when allowed. Fast delivery is checked only
            // when it is the only option; when neither is allowed both buttons are disabled.
            if (merchantDetail.isCanCommonDelivery()) {
                normalCheckView.setEnabled(true);
                normalCheckView.setChecked(true);
            } else {
                normalCheckView.setEnabled(false);
            }
            if (merchantDetail.isCanFastDelivery()) {
                quickCheckView.setEnabled(true);
            } else {
                quickCheckView.setEnabled(false);
            }
            if (!merchantDetail.isCanCommonDelivery() && merchantDetail.isCanFastDelivery()) {
                quickCheckView.setChecked(true);
            }
        }
        //优惠数据
        if (merchantDetail.getDiscountList() != null) {
            mearchDiscountAdapter = new MearchDiscountAdapter(merchantDetail.getDiscountList());
            mRecyclerDiscount.setAdapter(mearchDiscountAdapter);
        }
        //    服务
        if (merchantDetail.getFunctionList() != null) {
            mearchServiceAdapter = new MearchServiceAdapter(merchantDetail.getFunctionList());
            mRecyclerService.setAdapter(mearchServiceAdapter);
            //服务点击事件
            mearchServiceAdapter.setOnItemClickListener((adapter, view, position) -> {
                MerchantDetail.FunctionListBean bean = (MerchantDetail.FunctionListBean) adapter.getData().get(position);
                if (bean != null) {
                    String type = bean.getType();
                    switch (type) {
                        case "POINT"://点到店付款
                            ScanMerchant sm = new ScanMerchant();
                            sm.setMerchantName(merchantDetail.getName());
                            sm.setPic(merchantDetail.getPic());
                            sm.setMerchantId(merchantDetail.getMerchantId());
                            // Marks the payment page as opened from this screen.
                            sm.setFromToHere("1");
                            PaymentDetailActivity.start(MerchantDetailsActivity.this, sm);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay is started in `onStart` and stopped in `onStop`, so the banner does not keep
        // cycling while the screen is not visible.
        mBanner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    //初始化商家详情页的大banner图片
    private void initBanner(List<String> images) {
        mBanner.setImages(images);
        mBanner.setBannerStyle(1);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setIndicatorGravity(6);
        mBanner.setDelayTime(5000);
        mBanner.start();
        mBanner.setOnBannerListener(this);
    }

    public void backClick() {
        this.finish();
    }

    @Override
    public void OnBannerClick(int position) {
        //TODO 轮播图
    }

    //    点到店支付按钮点击
    public void payClick() {
        if (SharedPreferenceManager.getUser() == null) {
            LoginActivity.start(this);
            return;
        }
        showWaitingDialog("处理中...", false);
        merchantDetailPresenter.payDetail(merchantId);
    }

    //   展开简介
    public void jianJieClick() {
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
    }

    //    添加到收藏夹
    public void starViewClick() {
        showWaitingDialog("加载中...", false);
        addCollectPresenter.addFavorite(merchantId, "MERCHANT");
    }

    //商家导航
    public void merchantNavClick() {
        if (merchantDetail == null || merchantDetail.getLocation() == null) {
            App.getContext().showMessage("地址数据出错");
            return;
        }
        // Posted as sticky so the navigation screen can still receive the details after it starts
        // and registers.
        EventBus.getDefault().postSticky(merchantDetail);
        IntentUtil.redirectToNextActivity(this, MerchantNavigationActiviy.class);
    }

    //电话点击事件
    public void call() {
        if (merchantDetail == null || merchantDetail.getContactPhone() == null) {
            App.getContext().showMessage("联系电话不存在");
        } else {
            if (!PhoneUtil.isPhoneNumberValid(merchantDetail.getContactPhone())) {
                App.getContext().showMessage("电话号码格式不对");
                return;
            }
            PhoneUtil.callPhone(MerchantDetailsActivity.this, merchantDetail.getContactPhone());
        }
    }

    /**
     * Opens a picker that shows only hour and minute, as set by the flag array, and writes the
     * choice as "HH:mm"; `settleViewClick` sends this text as the reservation time.
     */
    public void llDishTimeViewClick() {
        //时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String time = sdf.format(date);
                dishTimeView.setText(time);
            }
        }).setType(new boolean[]{false, false, false, true, true, false}).setCancelColor(getResources().getColor(R.color.color_F49E09))
                .setSubmitColor(getResources().getColor(R.color.color_F49E09)).build().show();
    }

    public void shareViewClick() {
        //TODO 分享
    }

    /**
     * Same checks and dialling as `call`, for the phone row in the order module.
     */
    public void llDishPhoneViewClick() {
        if (merchantDetail == null || merchantDetail.getContactPhone() == null) {
            App.getContext().showMessage("联系电话不存在");
        } else {
            if (!PhoneUtil.isPhoneNumberValid(merchantDetail.getContactPhone())) {
                App.getContext().showMessage("电话号码格式不对");
                return;
            }
            PhoneUtil.callPhone(MerchantDetailsActivity.this, merchantDetail.getContactPhone());
        }
    }

    //联系电话
    public void llmerchantPhoneView2Click() {
        if (merchantDetail == null || merchantDetail.getContactPhone() == null) {
            App.getContext().showMessage("联系电话不存在");
        } else {
            if (!PhoneUtil.isPhoneNumberValid(merchantDetail.getContactPhone())) {
                App.getContext().showMessage("电话号码格式不对");
                return;
            }
            PhoneUtil.callPhone(MerchantDetailsActivity.this, merchantDetail.getContactPhone());
        }
    }

    /**
     * Reservation takes priority over delivery. A reservation needs a head count above zero
     * (unparsable input counts as zero) and a loaded date list, then submits with the selected
     * date key and the picked time. Delivery checks the cart total against the minimum delivery
     * amount and opens the confirm screen.
     */
    public void settleViewClick() {
        if (merchantDetail.isCanReserve()) {
            String numStr = dishPersonNumView.getText().toString().trim();
            int numInt = 0;
            try {
                numInt = Integer.parseInt(numStr);
            } catch (Exception exception) {
            }
            if (numInt == 0) {
                App.getContext().showMessage("请输入用餐人数");
                return;
            }
            if (dishTimeChoiceAdapter == null) {
                App.getContext().showMessage("暂无可预订日期");
                return;
            }
            showWaitingDialog("提交中...", false);
            // The selected date index comes from the date adapter, which `initDishTime` sets to 0.
            int dateIndex = dishTimeChoiceAdapter.getSelected();
            ValueItem item = dishTimeChoiceAdapter.getItem(dateIndex);
            // Disabled to block repeat submits; the `submitRestaurantOrder` success, intercept and
            // fail callbacks enable it again.
            settleView.setEnabled(false);
            restaurantListPresenter.submitRestaurantOrder(merchantId, numInt, item.getKey(), dishTimeView.getText().toString().trim());
        } else if (merchantDetail.isCanDelivery()) {
            if (sMarketResponse == null) {
                return;
            }
            // The total is read back from the label that `refreshShopCart` writes; with "¥25.5"
            // against a minimum of "30" the comparison gives -1 and the order is refused.
            String money = shopCartMoneyView.getText().toString().trim().replaceAll("¥", "");
            BigDecimal bigDecimal1 = new BigDecimal(money);
            BigDecimal bigDecimal2 = new BigDecimal(sMarketResponse.getDeliveryMoney().trim());
            if (bigDecimal1.compareTo(bigDecimal2) < 0) {
                App.getContext().showMessage("订单金额不能小于起送金额");
                return;
            }
            settleView.setEnabled(false);
            // Common delivery has no extra fee; fast delivery passes the fee from the supermarket
            // response.
            String postType = "COMMON";
            String postMoney = "";
            if (!normalCheckView.isChecked()) {
                postType = "FAST";
                postMoney = sMarketResponse.getFastDeliveryMoney();
            }
            MarketConfirmActivity.start(this, merchantId, postType, postMoney, title, merchantDetail.getContactPhone());
            // Enabled again right away, because this path only opens another screen and waits for
            // no callback.
            settleView.setEnabled(true);
        }
    }

    /**
     * A second tap closes an open cart popup. Otherwise a new popup is built with the shared
     * presenter and this activity as its item listener; the dismiss callback clears the reference
     * so the next tap builds a new one.
     */
    public void llSettleViewClick() {
        if (shopCartPopupView != null && shopCartPopupView.isShow()) {
            shopCartPopupView.dismiss();
            shopCartPopupView = null;
            return;
        }
        shopCartPopupView = new ShopCartPopupView(this, merchantId, restaurantListPresenter);
        shopCartPopupView.setShopCartItemListener(this);
        new XPopup.Builder(this).atView(llSettleView).setPopupCallback(new XPopupCallback() {
            @Override
            public void onShow() {

            }

            @Override
            public void onDismiss() {
                shopCartPopupView = null;
            }
        }).asCustom(shopCartPopupView);
        shopCartPopupView.show();
    }

    /**
     * Chooses content or empty state by whether details came back, then always calls `initView`,
     * which handles the null case.
     */
    @Override
    public void showMerchantDetail(MerchantDetail detail) {
        this.merchantDetail = detail;
        if (this.merchantDetail != null) {
            stateView.showContent();
        } else {
            stateView.showEmpty();
        }
        initView();
    }

    @Override
    public void loadFial() {
        stateView.showEmpty();
    }

    /* 获取付款信息*/
    @Override
    public void showScan(ScanMerchant merchant) {
        closeWaitingDialog();
        PaymentDetailActivity.start(this, merchant);
    }

    @Override
    public void scanFail() {
        closeWaitingDialog();
        App.getContext().showMessage("扫描出错");
    }

    /**
     * On success the local favorite flag is flipped and the icon follows; the message text comes
     * from the server item.
     */
    @Override
    public void favorite(ValueItem item) {
        closeWaitingDialog();
        if (merchantDetail != null) {
            merchantDetail.setFavorite(!merchantDetail.isFavorite());
            btCollect.setSelected(merchantDetail.isFavorite());
        }
        App.getContext().showMessage(item.getValue());
    }

    @Override
    public void favoriteFail() {
        closeWaitingDialog();
        // The flag has not been flipped on failure, so `true` means the user was trying to remove
        // the favorite.
        if (merchantDetail != null && merchantDetail.isFavorite()) {
            App.getContext().showMessage("取消收藏失败");
        } else {
            App.getContext().showMessage("收藏失败");
        }
    }

    @Override
    protected void onDestroy() {
        // Posts the item event before unregistering; posting does not require this object to be
        // registered.
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
        EventBus.getDefault().unregister(this);
        merchantDetailPresenter.destroy();
        addCollectPresenter.destroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only a successful QR result; an empty result string shows an error and sends no
        // request.
        if (requestCode == REQ_QR_CODE && resultCode == RESULT_OK) {
            //扫描结果回调
            Bundle bundle = data.getExtras();
            String result = bundle.getString("qr_scan_result");
            if (!TextUtils.isEmpty(result)) {
                merchantDetailPresenter.offlinePayDetail(result);
                showWaitingDialog("处理中...", false);
            } else {
                App.getContext().showMessage("扫描出错");
            }
        }
    }

    @Override
    public void clearReserveCart() {

    }

    @Override
    public void getReserveCart(ShopCartEntity entity) {

    }

    @Override
    public void getReserveProductDetail(ProductInfoEntity entity) {

    }

    @Override
    public void getReserveProductList(ReserveProductListEntity entity) {

    }

    /**
     * Fills the categories, selects the first one and shows its products. It then recomputes the
     * total from the server's counts, and builds the date strip only when dates are present.
     */
    @Override
    public void getRestaurantProductListSuccess(RestaurantResponse response) {
        leftList.clear();
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            leftList.addAll(response.getData());
            leftAdapter.notifyDataSetChanged();
            leftAdapter.setSelection(0);

            DishItem dishItem = response.getData().get(0);
            List<DishItem.DataBean> dataBeans = new ArrayList<DishItem.DataBean>();
            if (dishItem.getValue() != null) {
                rightList.clear();
                rightList.addAll(dishItem.getValue());
                rightAdapter.notifyDataSetChanged();
                rightRecyclerView.scrollToPosition(0);
            }
        } else {
            // With no categories the product list is cleared too, so no products from a former
            // category remain on screen.
            leftAdapter.notifyDataSetChanged();
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
        }
        refreshShopCart();
        if (response != null && response.getDateList() != null && response.getDateList().size() > 0) {
            initDishTime(response.getDateList());
        }
    }

    @Override
    public void getRestaurantProductListIntercept() {
        leftList.clear();
        leftAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void getRestaurantProductListFail() {
        leftList.clear();
        leftAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
    }

    /**
     * Same list handling as the restaurant load, but it also keeps the response for settle. It
     * writes the minimum amount and fast-delivery fee into the button texts and shows the merchant
     * phone when one is given.
     */
    @Override
    public void getSupermarketProductListSuccess(SMarketResponse response) {
        this.sMarketResponse = response;
        leftList.clear();
        if (response != null && response.getData() != null && response.getData().size() > 0) {
            leftList.addAll(response.getData());
            leftAdapter.notifyDataSetChanged();
            leftAdapter.setSelection(0);
            DishItem dishItem = response.getData().get(0);
            List<DishItem.DataBean> dataBeans = new ArrayList<DishItem.DataBean>();
            if (dishItem.getValue() != null) {
                rightList.clear();
                rightList.addAll(dishItem.getValue());
                rightAdapter.notifyDataSetChanged();
                rightRecyclerView.scrollToPosition(0);
            }
        } else {
            leftAdapter.notifyDataSetChanged();
            rightList.clear();
            rightAdapter.notifyDataSetChanged();
        }
        refreshShopCart();
        if (response != null) {
            settleView.setText("去结算（" + response.getDeliveryMoney() + "元起送）");
            if (!TextUtils.isEmpty(response.getFastDeliveryMoney())) {
                quickCheckView.setText("快送（15分钟内送达，¥" + response.getFastDeliveryMoney() + "）");
            }
        }
        if (response != null && !TextUtils.isEmpty(response.getMerchantPhoneNum())) {
            merchantPhoneView2.setText(response.getMerchantPhoneNum());
        }
    }

    @Override
    public void getSupermarketProductListIntercept() {
        // Intercept and failure both leave empty lists; `sMarketResponse` keeps its last value.
        leftList.clear();
        leftAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void getSupermarketProductListFail() {
        leftList.clear();
        leftAdapter.notifyDataSetChanged();
        rightList.clear();
        rightAdapter.notifyDataSetChanged();
    }

    @Override
    public void editReserveCart() {

    }

    @Override
    public void editReserveCartSuccess(ValueItem valueItem) {

    }

    @Override
    public void editReserveCartIntercept() {

    }

    @Override
    public void editReserveCartFail() {

    }

    /**
     * Enables settle and opens payment with the created order; the intercept and fail callbacks
     * below only undo the waiting state.
     */
    @Override
    public void submitRestaurantOrderSuccess(ScanMerchant scanMerchant) {
        settleView.setEnabled(true);
        PaymentDetailActivity.start(this, scanMerchant);
        closeWaitingDialog();
    }

    @Override
    public void submitRestaurantOrderIntercept() {
        closeWaitingDialog();
        settleView.setEnabled(true);
    }

    @Override
    public void submitRestaurantOrderFail() {
        closeWaitingDialog();
        settleView.setEnabled(true);
    }

    @Override
    public void submitSupermarketOrderSuccess(ScanMerchant scanMerchant) {
        settleView.setEnabled(true);
        PaymentDetailActivity.start(this, scanMerchant);
        closeWaitingDialog();
    }

    @Override
    public void submitSupermarketOrderIntercept() {
        settleView.setEnabled(true);
        closeWaitingDialog();
    }

    @Override
    public void submitSupermarketOrderFail() {
        settleView.setEnabled(true);
        closeWaitingDialog();
    }

    /**
     * `position` indexes the products of the category held in `leftSelectPos`. The new amount is
     * sent to the server, also written to the local item, and the total is recomputed at once
     * without waiting for a reply.
     */
    @Override
    public void onAmountChange(View view, int position, int amount) {
        DishItem dishItem = leftAdapter.getItem(leftSelectPos);
        DishItem.DataBean item = dishItem.getValue().get(position);
        restaurantListPresenter.editReserveCart(merchantId, item.getProductId(), amount);
        item.setNum(amount);
        refreshShopCart();
    }

    /**
     * Sums price × count over every product in every category, not just the visible one. For
     * example 2 × "12.50" plus 1 × "3" gives 28.00. Items with an empty price or a zero count are
     * skipped, and the result is shown with a "¥" prefix.
     */
    protected void refreshShopCart() {
        if (leftAdapter == null) {
            return;
        }
        BigDecimal bigDecimal = new BigDecimal(0);
        List<DishItem> items = leftAdapter.getData();
        if (items != null && items.size() > 0) {
            for (DishItem leftItem : items) {
                List<DishItem.DataBean> rightItems = leftItem.getValue();
                if (rightItems != null && rightItems.size() > 0) {
                    for (DishItem.DataBean rightItem : rightItems) {
                        if (!TextUtils.isEmpty(rightItem.getPrice()) && rightItem.getNum() != 0) {
                            bigDecimal = bigDecimal.add(new BigDecimal(rightItem.getPrice()).multiply(new BigDecimal(rightItem.getNum())));
                        }
                    }
                }
            }
        }
        shopCartMoneyView.setText("¥" + bigDecimal.toString());
    }

    /**
     * Index of the category the product list belongs to; the category click listener sets it and
     * `onAmountChange` reads it.
     */
    int leftSelectPos = 0;

    private void initLeft() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        leftRecyclerView.setNestedScrollingEnabled(false);
        leftRecyclerView.setLayoutManager(manager);
        leftList.clear();
        leftAdapter = new DishLeftAdapter(leftList);
        leftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the reselect check, so a tap on the selected category still
                // records its index.
                leftSelectPos = position;
                // Tapping the selected category again leaves the product list and its scroll
                // position unchanged.
                if (leftAdapter.getSelected() == position) {
                    return;
                }
                DishItem item = leftAdapter.getItem(position);
                rightList.clear();
                if (item.getValue() != null) {
                    rightList.addAll(item.getValue());
                }
                leftAdapter.setSelection(position);
                rightAdapter.notifyDataSetChanged();
                rightRecyclerView.scrollToPosition(0);
            }
        });
        leftRecyclerView.setAdapter(leftAdapter);
    }

    /**
     * Registers this activity as the amount-change listener, so every count change in a row goes
     * to `onAmountChange`. The row and child click listeners do nothing.
     */
    protected void initRight() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        rightRecyclerView.setNestedScrollingEnabled(false);
        rightRecyclerView.setLayoutManager(manager);
        rightAdapter = new DishRightAdapter(rightList);
        rightAdapter.setOnAmountChangeListener(this);
        rightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        rightRecyclerView.setAdapter(rightAdapter);
    }

    /**
     * Replaces any former date adapter and selects the first date, so settle always has a valid
     * index.
     */
    protected void initDishTime(List<ValueItem> list) {
        dishTimeChoiceAdapter = new DishTimeChoiceAdapter(list);
        dishTimeChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (dishTimeChoiceAdapter.getSelected() == position) {
                    return;
                }
                dishTimeChoiceAdapter.setSelection(position);
            }
        });
        dishDateRecyclerView.setAdapter(dishTimeChoiceAdapter);
        dishTimeChoiceAdapter.setSelection(0);
    }

    /**
     * Copies a count changed in the cart popup into every product with the same id in every
     * category, then into the rows on screen, and then recomputes the total. A null item is
     * ignored.
     */
    @Override
    public void shopCartItemCall(ShopCartItem item) {
        if (item == null) {
            return;
        }
        List<DishItem> leftItems = leftAdapter.getData();
        if (leftItems != null) {
            for (DishItem leftItem : leftItems) {
                List<DishItem.DataBean> rightList = leftItem.getValue();
                if (rightList != null) {
                    for (DishItem.DataBean dataBean : rightList) {
                        if (item.getProductId().equals(dataBean.getProductId())) {
                            dataBean.setNum(item.getNum());
                        }
                    }
                }
            }
        }
        List<DishItem.DataBean> rightList = rightAdapter.getData();
        if (rightList != null) {
            for (DishItem.DataBean dataBean : rightList) {
                if (item.getProductId().equals(dataBean.getProductId())) {
                    dataBean.setNum(item.getNum());
                }
            }
            rightAdapter.notifyDataSetChanged();
        }
        refreshShopCart();
    }

    @Override
    public void showDefAddress(MyReceiveAddress address) {
        // Delivery type follows the radio buttons: anything other than normal counts as fast.
        String postType = "COMMON";
        if (!normalCheckView.isChecked()) {
            postType = "FAST";
        }
        restaurantListPresenter.submitSupermarketOrder(merchantId, address.getId() + "", postType);
    }

    /**
     * With no default address the user is sent to the address list, and the waiting state is
     * undone.
     */
    @Override
    public void loadAddressFail() {
        MyReceiveAddressActivity.start(this);
        settleView.setEnabled(true);
        closeWaitingDialog();
    }

    /**
     * Runs on the main thread and closes this screen when a payment succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receivePaySuccessEvent(PaySuccessEvent psevent) {
        finish();
    }

    /**
     * Banner image loader that uses Glide with the application context and the same placeholder
     * image for loading and for errors.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayView(Context context, Object path, ImageView imageView, OnVideoStateListener listener) {
            Glide.with(App.getContext()).load(path)
                    .apply(new RequestOptions()
                            .placeholder(R.mipmap.ic_bg_img_banner)
                            .error(R.mipmap.ic_bg_img_banner)).into(imageView);
        }
    }
}
