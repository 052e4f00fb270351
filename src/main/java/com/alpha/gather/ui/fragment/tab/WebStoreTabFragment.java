/*
 * Shows a product grid for a web store tab with pull-to-refresh and paging, along with category
 * and sort filters, a search box, a cart total with a badge, a notice marquee, and a banner with a
 * countdown. Filter state is kept in name, categoryId and orderType. Every filter change, search
 * edit or pull calls refresh, which asks WebStorePresenter for a product page and HomePresenter
 * for banners and notices. Results come back through the View callbacks, which fill the adapter or
 * the header views. The banner list is filtered, and a single CountDownTimer counts down to the
 * next activity time of the shown banner.
 */
package com.alpha.gather.ui.fragment.tab;

import android.content.Intent;
import android.os.CountDownTimer;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.CategoryW;
import com.alpha.gather.entity.City;
import com.alpha.gather.entity.HomeBanner;
import com.alpha.gather.entity.NoticeEntity;
import com.alpha.gather.entity.RecommendMerchantItem;
import com.alpha.gather.entity.WebStoreClassEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.contract.HomeContract;
import com.alpha.gather.mvp.contract.WebStoreContract;
import com.alpha.gather.mvp.contract.cart.ShopCartInfoContract;
import com.alpha.gather.mvp.presenter.HomePresenter;
import com.alpha.gather.mvp.presenter.WebStorePresenter;
import com.alpha.gather.mvp.presenter.cart.ShopCartInfoPresenter;
import com.alpha.gather.ui.activity.NoticeListActivity;
import com.alpha.gather.ui.activity.StoreListActivity;
import com.alpha.gather.ui.activity.mall.MallProductDetailActivity;
import com.alpha.gather.ui.activity.mall.ShopCartActivity;
import com.alpha.gather.ui.adapter.CategoryWAdapter;
import com.alpha.gather.ui.adapter.choice.ProductTypeChoiceAdapter;
import com.alpha.gather.ui.adapter.mall.MallProductAdapter;
import com.alpha.gather.ui.fragment.base.BaseFragment;
import com.alpha.gather.ui.view.decoration.MarginDecoration;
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

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class WebStoreTabFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, WebStoreContract.View, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener, TextWatcher, ShopCartInfoContract.View, HomeContract.View, AppBarLayout.OnOffsetChangedListener, OnBannerListener {

    TextView numView;
    ImageView shopCartView;
    View storeView;
    EditText searchView;
    RecyclerView typeRecyclerView;
    SwipeRefreshLayout swipeLayout;
    RecyclerView recyclerView;
    View statusBar;

    Banner mBanners;
    AppBarLayout mAppBarLayout;

    TextBannerView marqueeView;
    LinearLayout linNotice;

    TextView tvInfo;
    RelativeLayout reBan;

    private Badge mBadge;
    ProductTypeChoiceAdapter productTypeChoiceAdapter;
    CategoryWAdapter categoryWAdapter;

    RecyclerView tabRecyclerView;
    MallProductAdapter webStoreAdapter;
    WebStorePresenter webStorePresenter;
    private HomePresenter homePresenter;
    RadioGroup radioGroup;
    RadioGroup radioGroup2;
    View viewHeader;

    ShopCartInfoPresenter shopCartInfoPresenter;
    /**
     * Search text, already trimmed. An empty string is sent as the name on the first request.
     */
    String name = "";
    /**
     * The sort key sent with each product request. The default matches what scoreButton sets.
     */
    String orderType = "score";
    /**
     * The category sent with each product request. The default matches allRadioButton, and both
     * radio groups and the type list overwrite it.
     */
    String categoryId = "0";
    /**
     * At most one timer is live. Each place that creates one first cancels the old one and sets it
     * to null.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds only the banners whose images are shown, in the same order, so banner positions index
     * into it directly.
     */
    private List<HomeBanner> homeBannerListAll = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_web_store;
    }

    /**
     * The order of these steps matters. Presenters are created before any request is made.
     * homePresenter must exist before refresh, because refresh calls initData. webStoreAdapter
     * must exist before initHeader, which adds the header view to it. The spinner is switched on
     * before the first refresh so that the first load shows it.
     */
    @Override
    protected void initWidget(View view) {
        super.initWidget(view);
        webStorePresenter = new WebStorePresenter(this);
        StatusBarUtil.setStatusBarColor(getActivity(), statusBar, R.color.white);
        StatusBarUtil.statusBarLightMode(getActivity());

        shopCartInfoPresenter = new ShopCartInfoPresenter(this);
        homePresenter = new HomePresenter(this);
        // The category list and the cart summary are requested once per view creation. They are
        // not requested again on refresh.
        webStorePresenter.getProductCategoryList();
        shopCartInfoPresenter.getOrderCart();

        webStoreAdapter = new MallProductAdapter(new ArrayList<>());
        webStoreAdapter.setOnItemClickListener((adapter, view1, position) -> {
            MallProductItem mallProductItem = webStoreAdapter.getItem(position);
            MallProductDetailActivity.start(getActivity(), mallProductItem.getProductId());
        });

        // The load-more listener is tied to recyclerView. When the grid reaches its end, the
        // adapter calls onLoadMoreRequested.
        webStoreAdapter.setOnLoadMoreListener(this, recyclerView);
        swipeLayout.setColorSchemeResources(R.color.color_384067);
        swipeLayout.setOnRefreshListener(this);
        // The grid has two columns. The header added in initHeader is placed in the same adapter.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.addItemDecoration(new MarginDecoration(12, 4));
        recyclerView.setAdapter(webStoreAdapter);
        initHeader();
        swipeLayout.setRefreshing(true);
        refresh();
        // The text listener is attached after the first refresh, so only later edits trigger
        // searches.
        searchView.addTextChangedListener(this);
        // Shows a zero total until getOrderCartSuccess supplies the real amount.
        numView.setText(initShopCart("¥0.00"));
        initBadge();
        mAppBarLayout.addOnOffsetChangedListener(this);
    }

    public void storeClick() {
        startActivity(new Intent(getActivity(), StoreListActivity.class));
    }

    public void llShopCartViewClick() {
        ShopCartActivity.start(getActivity());
    }

    protected void initBadge() {
        // The badge is drawn over the cart icon in its top-right corner. getOrderCartSuccess later
        // sets its number.
        mBadge = new QBadgeView(getContext()).bindTarget(shopCartView);
        mBadge.setBadgeGravity(Gravity.END | Gravity.TOP);
        mBadge.setBadgeTextSize(9, true);
        mBadge.setBadgePadding(3, true);
        mBadge.setGravityOffset(-1, -1, true);
    }

    /**
     * Shrinks everything from the decimal point onward to 14dp. For "¥12.50", the index is 3, so
     * ".50" spans 3 to 6 and is smaller, while "¥12" keeps the view's size. Text without a "." is
     * returned unstyled.
     */
    protected SpannableString initShopCart(String total) {
        int index = total.indexOf(".");
        SpannableString spanString = new SpannableString(total);
        if (index != -1) {
            spanString.setSpan(new AbsoluteSizeSpan(14, true), index, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spanString;
    }

    /**
     * Both radio groups share this listener, so the switch reads the checked ID of whichever group
     * fired. Category buttons change only categoryId, and sort buttons change only orderType. An
     * ID not listed leaves both unchanged, but the list still reloads.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (radioGroup.getCheckedRadioButtonId()) {
            case R.id.clothingRadioButton:
                categoryId = "2";
                break;
            case R.id.foodRadioButton:
                categoryId = "1";
                break;
            case R.id.elecRadioButton:
                categoryId = "3";
                break;
            case R.id.dailyuserRadioButton:
                categoryId = "4";
                break;
            case R.id.babyRadioButton:
                categoryId = "5";
                break;

            case R.id.allRadioButton:
                categoryId = "0";
                break;
            case R.id.scoreButton:
                orderType = "score";
                break;
            case R.id.salesButton:
                orderType = "salesVolume";
                break;
            case R.id.proceeButton:
                orderType = "minPrice";
                break;
        }
        refresh();
    }

    /**
     * Builds the horizontal category list from the server response. Tapping a category scrolls to
     * it, takes its categoryId, and reloads the grid.
     */
    protected void initTypeView(List<WebStoreClassEntity> appTypes) {
        productTypeChoiceAdapter = new ProductTypeChoiceAdapter(appTypes);
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        typeRecyclerView.setAdapter(productTypeChoiceAdapter);
        productTypeChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the category that is already selected does nothing, which avoids a
                // repeat request.
                if (position == productTypeChoiceAdapter.getSelected()) {
                    return;
                }
                productTypeChoiceAdapter.setSelection(position);
                typeRecyclerView.scrollToPosition(position);
                WebStoreClassEntity merchantType = productTypeChoiceAdapter.getItem(position);
                categoryId = merchantType.getCategoryId();
                refresh();
            }
        });
        // Marks the first entry as selected when the list is built. Unlike a tap, this sets no
        // categoryId and sends no request.
        productTypeChoiceAdapter.setSelection(0);

    }

    private void initHeader() {
        mBanners.setBannerStyle(1);
        mBanners.setIndicatorGravity(6);
        mBanners.start();
        mBanners.setOnBannerListener(this);

        // The header is inflated with no parent and attached as the adapter's header. Because of
        // this, its radio groups and tab list scroll with the product grid.
        viewHeader = LayoutInflater.from(getActivity()).inflate(R.layout.header_fg_webstore_header, null, false);
        tabRecyclerView = viewHeader.findViewById(R.id.tabRecyclerView);
        radioGroup = viewHeader.findViewById(R.id.radioGroup);
        radioGroup.setOnCheckedChangeListener(this);
        radioGroup2 = viewHeader.findViewById(R.id.radioGroup2);
        radioGroup2.setOnCheckedChangeListener(this);
        webStoreAdapter.addHeaderView(viewHeader);
    }

    /**
     * Requests banners and notices. refresh calls this as well, so every reload, including each
     * search edit, fetches them again.
     */
    @Override
    protected void initData() {
        super.initData();
        homePresenter.getBanner();
        homePresenter.getNoticeList();
    }

    protected void intitHeadRecycle() {
        categoryWAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (categoryWAdapter.getSelected() == position) {
                    return;
                }
                categoryWAdapter.setSelection(position);
                tabRecyclerView.scrollToPosition(position);
                CategoryW result = categoryWAdapter.getItem(position);
                categoryId = result.getId() + "";
                refresh();
            }
        });
        tabRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        tabRecyclerView.setAdapter(categoryWAdapter);
        categoryWAdapter.setSelection(0);
    }

    /**
     * isRefresh decides whether setQuickData replaces or appends the list. Load more is switched
     * back on after a refresh, and both the spinner and the loading state are ended.
     */
    @Override
    public void showWebStoreDetail(List<MallProductItem> gatherList) {
        setQuickData(webStoreAdapter, isRefresh, gatherList);
        if (isRefresh)
            webStoreAdapter.setEnableLoadMore(true);
        stopRefresh();
        loadFinish();
    }

    /**
     * On a failed load-more, the adapter's loadMoreFail marks the footer as failed so paging can
     * be retried. Either way, the spinner and the loading state are ended.
     */
    @Override
    public void loadWebStoreListFail() {
        if (isRefresh)
            webStoreAdapter.setEnableLoadMore(true);
        if (isLoadMore)
            webStoreAdapter.loadMoreFail();

        loadFinish();
        stopRefresh();
    }


    @Override
    public void getProductCategoryList(List<WebStoreClassEntity> webStoreClassEntity) {
        initTypeView(webStoreClassEntity);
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
     * Once the base refresh has run, this requests page mNextRequestPage with 10 items, using the
     * current name, categoryId and orderType. It then reloads banners and notices.
     */
    @Override
    protected void refresh() {
        super.refresh();
        webStorePresenter.getProductList(name, categoryId, orderType, mNextRequestPage, 10);
        initData();
    }

    /**
     * Sends the same query as refresh with the page number after the base loadMore, but does not
     * reload banners or notices.
     */
    @Override
    protected void loadMore() {
        super.loadMore();
        webStorePresenter.getProductList(name, categoryId, orderType, mNextRequestPage, 10);
    }

    /**
     * Checks for null, so this can run when the swipe layout has not been bound or has already
     * been cleared.
     */
    @Override
    protected void stopRefresh() {
        if (swipeLayout != null && swipeLayout.isRefreshing())
            swipeLayout.setRefreshing(false);
    }

    /**
     * The timer is cancelled here because its ticks write to tvInfo and would otherwise keep
     * running after the view is gone.
     */
    @Override
    public void onDestroyView() {
        stopRefresh();
        super.onDestroyView();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * The presenter is released only if initWidget created it.
     */
    @Override
    public void onDestroy() {
        if (webStorePresenter != null)
            webStorePresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Every edit saves the trimmed text and reloads. Typing "abc" therefore sends three requests,
     * for "a", "ab" and "abc".
     */
    @Override
    public void afterTextChanged(Editable editable) {
        name = editable.toString().trim();
        refresh();
    }

    /**
     * Shows the item count on the badge and the money total with a smaller decimal part. For
     * example, a total of 25.8 is shown as "¥25.8", with ".8" in the smaller size.
     */
    @Override
    public void getOrderCartSuccess(ShopCartInfo shopCartInfo) {
        mBadge.setBadgeNumber(shopCartInfo.getProductTotal());
        numView.setText(initShopCart("¥" + shopCartInfo.getProductTotalMoney()));
    }

    @Override
    public void getOrderCartFail() {

    }

    @Override
    public void getHistoryMerchantList(List<RecommendMerchantItem> recommendMerchantItems) {
    }

    @Override
    public void loadRecommendMerchantFail() {

    }

    @Override
    public void showRecommendMerchant(List<RecommendMerchantItem> recommendMerchantItems) {
    }

    @Override
    public void setLocalAreaInfo(BaseResponse<City> cityBaseResponse) {
    }

    /**
     * Keeps only banners of type TEAM_PRODUCT_LIST and builds their image list in parallel. If
     * there are banners but none match, imageList is empty and reBan keeps its current visibility.
     * A null or empty list hides reBan.
     */
    @Override
    public void showBanner(List<HomeBanner> homeBannerList) {
        List<String> imageList = new ArrayList<>();
        if (homeBannerList != null && homeBannerList.size() > 0) {
            // Cleared only when the new list is not empty, so an empty response leaves the old
            // banners in place for OnBannerClick.
            homeBannerListAll.clear();
            for (HomeBanner banner : homeBannerList) {
                if (!TextUtils.isEmpty(banner.getType()) && banner.getType().equals("TEAM_PRODUCT_LIST")) {
                    reBan.setVisibility(View.VISIBLE);
                    imageList.add(banner.getPic());
                    homeBannerListAll.add(banner);
                }
            }
            //设置banner样式
            mBanners.setImages(imageList);
            mBanners.setBannerStyle(0);
            mBanners.setBannerAnimation(Transformer.Default);
            mBanners.setImageLoader(new GlideImageLoader());
            mBanners.setIndicatorGravity(6);
            mBanners.start();
            // With only one image there is no page change to start a countdown, so the first
            // banner's countdown is set up here.
            if (imageList.size() == 1) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (homeBannerListAll.get(0).getParams() != null) {
                    if (!TextUtils.isEmpty(homeBannerListAll.get(0).getParams().getNextActiveTime())) {
                        // The time is parsed as "yyyy-MM-dd HH:mm:ss". For example, a time 10,000
                        // ms in the future gives timeDiff 10000, and the timer then runs 11,050 ms
                        // with ticks every 1,000 ms. A time already past gives no timer.
                        long nextActiveTime = DateUtil.parseServerTime(homeBannerListAll.get(0).getParams().getNextActiveTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                        if (nextActiveTime > 0) {
                            long currentTime = new Date().getTime();
                            long timeDiff = nextActiveTime - currentTime;
                            Log.i("kkk", "当前: " + currentTime + "--总：--" + nextActiveTime + "--差：--" + (timeDiff));
                            if (timeDiff > 0) {
                                countDownTimer = new CountDownTimer(timeDiff + 1050, 1000) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        // The label is read on every tick, so it switches between
                                        // "until end" and "until start" if the banner's
                                        // isTeamInAction changes.
                                        if (homeBannerListAll.get(0).getParams().isTeamInAction()) {
                                            tvInfo.setText("距活动结束：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                        } else {
                                            tvInfo.setText("距活动开始：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                        }
                                    }

                                    @Override
                                    public void onFinish() {
                                        // When the countdown ends, banners are fetched again, and
                                        // showBanner rebuilds the timer from the new times.
                                        homePresenter.getBanner();
                                        cancel();
                                    }
                                };
                                countDownTimer.start();
                            }
                        }
                    } else {
                        // A blank next activity time shows the ended text and starts no timer.
                        tvInfo.setText("活动已结束");
                    }
                }

            }
            // With several images, each page change cancels the running timer and starts one for
            // the selected banner. A banner without params leaves the old timer running.
            mBanners.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // The position indexes homeBannerListAll, which lines up with the image list
                    // built above.
                    HomeBanner homeBanner = homeBannerListAll.get(position);
                    if (homeBanner.getParams() != null) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        if (!TextUtils.isEmpty(homeBanner.getParams().getNextActiveTime())) {
                            long nextActiveTime = DateUtil.parseServerTime(homeBanner.getParams().getNextActiveTime(), "yyyy-MM-dd HH:mm:ss").getTime();
                            if (nextActiveTime > 0) {
                                long currentTime = new Date().getTime();
                                long timeDiff = nextActiveTime - currentTime;
                                if (timeDiff > 0) {
                                    countDownTimer = new CountDownTimer(timeDiff + 1000, 1000) {
                                        @Override
                                        public void onTick(long millisUntilFinished) {
                                            if (homeBannerListAll.get(position).getParams().isTeamInAction()) {
                                                tvInfo.setText("距活动结束：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                            } else {
                                                tvInfo.setText("距活动开始：" + DateUtil.getCountDownTimeString(millisUntilFinished));
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            // Unlike the single-banner case, this hides the info
                                            // text when the countdown ends and does not refetch
                                            // banners.
                                            tvInfo.setVisibility(View.GONE);
                                            cancel();
                                        }
                                    };
                                    countDownTimer.start();
                                }
                            }
                        } else {
                            tvInfo.setText("距活动已结束");
                        }

                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            reBan.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the notice row only when there is at least one notice. A tap on the row and a tap on
     * any marquee item both open NoticeListActivity.
     */
    @Override
    public void getNoticeList(NoticeEntity list) {
        if (list != null && list.getData() != null && list.getData().size() > 0) {
            linNotice.setVisibility(View.VISIBLE);
            marqueeView.setDatas(list.getData());
            linNotice.setOnClickListener(v -> IntentUtil.redirectToNextActivity(getActivity(), NoticeListActivity.class));
            marqueeView.setItemOnClickListener((s, position) -> IntentUtil.redirectToNextActivity(getActivity(), NoticeListActivity.class));
        } else {
            linNotice.setVisibility(View.GONE);
        }
    }

    /**
     * Banner auto-scrolling runs only between onStart and onStop, which keeps it in step with the
     * fragment's visibility.
     */
    @Override
    public void onStart() {
        super.onStart();
        mBanners.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanners.stopAutoPlay();
    }

    /**
     * An offset of 0 means the app bar is fully expanded. Any negative value, even -1, turns
     * pull-to-refresh off, and it comes back on only at 0.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset >= 0) {
            swipeLayout.setEnabled(true);
        } else if (verticalOffset < 0) {
            // 当垂直方向偏移小于 0 的时候，说明 Header 已经不能完全显示了，也就是开始向上滑动了，为了解决冲突，需要使 swipeRefresh false
            swipeLayout.setEnabled(false);
        }
    }

    /**
     * The position indexes the filtered banner list, so it selects the same banner whose image was
     * tapped, and BannerJumpUtils opens it.
     */
    @Override
    public void OnBannerClick(int position) {
        if (homeBannerListAll != null) {
            HomeBanner banner = homeBannerListAll.get(position);
            BannerJumpUtils.jumpBanner(getActivity(), banner);
        }
    }
}
