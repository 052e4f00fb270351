/*
 * Shows one mall product and lets the user buy it or add it to the cart. initWidget reads the
 * product id, sets up the label list, review list and cart badge, then asks the product presenter
 * for the detail. showProduct stores the result in mallProductDetail and fills the page, the video
 * and image pager and the HTML description from it. Both purchase buttons open one specification
 * dialog, and the type field set beforehand decides what its confirm button does. The cart badge
 * is reloaded on each resume and after each successful cart edit.
 */
package com.alpha.gather.ui.activity.mall;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.BannerVideoEntity;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.mall.Evaluate;
import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.contract.cart.ShopCartInfoContract;
import com.alpha.gather.mvp.contract.cart.editOrderCartContract;
import com.alpha.gather.mvp.contract.mall.ProductDetailContractV2;
import com.alpha.gather.mvp.presenter.cart.EditOrderCartPresenter;
import com.alpha.gather.mvp.presenter.cart.ShopCartInfoPresenter;
import com.alpha.gather.mvp.presenter.mall.ProductDetailPresenterV2;
import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.ui.activity.StoredetailsActivity;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.order.OrderConfirmActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.ui.adapter.choice.SpecsChoiceAdapter;
import com.alpha.gather.ui.adapter.mall.LabelFlexAdapter;
import com.alpha.gather.ui.view.AmountView;
import com.alpha.gather.ui.view.XViewPagerAdapter;
import com.alpha.gather.ui.view.dialog.BottomDialog;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.github.nukc.stateview.StateView;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.zk.banner.Banner;
import com.zk.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * desc 商品详情
 */
public class MallProductDetailActivity extends BaseActivity
        implements OnBannerListener,
        ProductDetailContractV2.View, ShopCartInfoContract.View, editOrderCartContract.View, ViewPager.OnPageChangeListener {

    /**
     * These views are assigned by MallProductDetailActivity$$ViewInjector.inject, so they are null
     * until injection and need package or protected access for it.
     */
    TextView titleView;
    NestedScrollView scrollView;
    StateView stateView;
    Banner mBanner;
    TextView salesNumView;
    TextView productNameView;
    TextView priceView;
    TextView vipPriceView;
    TextView guaranteeView;
    TextView introductionView;
    RecyclerView labelRecyclerView;
    RecyclerView evaluateRecyclerView;
    ImageView shopCartView;
    ImageView shareView;
    WebView mWebView;
    protected ViewPager mViewPage;
    protected TextView tvBanNum;

    /**
     * Content of the specification dialog; it is inflated anew on each selectSpecs call.
     */
    View dialogView;

    /**
     * 商品详情相关
     */
    ProductDetailPresenterV2 productDetailPresenterV2;

    ShopCartInfoPresenter shopCartInfoPresenter;

    EditOrderCartPresenter editOrderCartPresenter;

    /**
     * Last product passed to showProduct; it is null until a load succeeds or when the load
     * returned nothing. The store, call, share and specification actions return early or show a
     * message while it is null.
     */
    MallProductDetail mallProductDetail;

    /**
     * Quantity picker in the current specification dialog; its amount is read only when the
     * confirm button is pressed.
     */
    AmountView mAmountView;

    /**
     * 角标
     */
    private Badge mBadge;

    /**
     * Bottom sheet built by the latest selectSpecs call; the confirm handler dismisses it after
     * acting.
     */
    Dialog dialog;

    /**
     * initWidget reads the id back under this same key and sends it to the product presenter.
     */
    public static void start(Activity activity, String id) {
        Intent intent = new Intent(activity, MallProductDetailActivity.class);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_product_detail;
    }

    /**
     * Product id from the launching intent; null if the activity was started without the extra.
     */
    String id;

    @Override
    protected void initWidget() {
        // Order matters here: the presenters and the label and review adapters must exist before
        // the detail request goes out, because showProduct writes into labelAdapter and
        // evaluateAdapter. The loading state stays until showProduct or showFail replaces it.
        super.initWidget();
        titleView.setText("商品详情");
        productDetailPresenterV2 = new ProductDetailPresenterV2(this);
        shopCartInfoPresenter = new ShopCartInfoPresenter(this);
        editOrderCartPresenter = new EditOrderCartPresenter(this);

        id = getIntent().getStringExtra("id");

        initLabelRecycler();

        initEvaluate();

        stateView.showLoading();
        productDetailPresenterV2.getProductDetail(id);

        initBadge();
    }

    protected void onResume() {
        // This runs each time the screen returns to the foreground, so the badge picks up cart
        // changes made elsewhere, such as in ShopCartActivity.
        super.onResume();
        //刷新购物车数量
        refreshShopCart();
    }

    public void backViewClick() {
        finish();
    }

    /**
     * 设置角标
     */
    protected void initBadge() {
        // mBadge must exist before any cart result arrives, because getOrderCartSuccess writes the
        // count into it. The badge sits at the top end corner of shopCartView, and its text size,
        // padding and offset are given in dp.
        mBadge = new QBadgeView(this)
                .bindTarget(shopCartView);
        mBadge.setBadgeGravity(Gravity.TOP | Gravity.END);
        mBadge.setBadgeTextSize(9, true);
        mBadge.setBadgePadding(3, true);
        mBadge.setGravityOffset(-1, -1, true);
    }

    protected void refreshShopCart() {
        shopCartInfoPresenter.getOrderCart();
    }

    LabelFlexAdapter labelAdapter;

    protected void initLabelRecycler() {
        labelAdapter = new LabelFlexAdapter(new ArrayList<String>());

        // Labels flow in a row and wrap onto new lines like words in text.
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexDirection(FlexDirection.ROW);
        manager.setFlexWrap(FlexWrap.WRAP);
        manager.setAlignItems(AlignItems.STRETCH);

        labelRecyclerView.setLayoutManager(manager);
        labelRecyclerView.setAdapter(labelAdapter);
        // Nested scrolling is turned off so the list moves with the outer NestedScrollView instead
        // of scrolling by itself.
        labelRecyclerView.setNestedScrollingEnabled(false);

        // The banner and pager listeners are registered here as well; page changes keep the
        // counter in tvBanNum in step.
        mBanner.setOnBannerListener(this);
        mViewPage.addOnPageChangeListener(this);
    }

    public void gotoStore() {
        // The store page needs a loaded product with a merchant id; otherwise only a message is
        // shown.
        if (mallProductDetail == null || TextUtils.isEmpty(mallProductDetail.getMerchantId())) {
            App.getContext().showMessage("加载店铺数据出错");
            return;
        }
        StoredetailsActivity.start(this, mallProductDetail.getMerchantId());
    }

    public void llShopCartViewClick() {
        ShopCartActivity.start(this);
    }

    public void addShopCartViewClick() {
        // type is remembered so the dialog's confirm handler, which runs later, knows whether to
        // add to the cart or go to checkout.
        type = TYPE_ADD_CART;
        selectSpecs();
    }

    public void payViewClick() {
        type = TYPE_PAY;
        selectSpecs();
    }

    /**
     * Values for type. type starts at 0, and the two purchase buttons set it to one of these
     * before each dialog opens.
     */
    public static final int TYPE_ADD_CART = 1;
    public static final int TYPE_PAY = 2;

    int type;

    public void customViewClick() {
        if (mallProductDetail == null){
            return;
        }
        PhoneUtil.callPhone(this, mallProductDetail.getContactPhone());
    }

    public void shareViewClick() {

        // Sharing needs both a stored user, whose self id goes into the share, and a loaded
        // product; if either is missing the tap does nothing.
        User user = SharedPreferenceManager.getUser();
        if (user == null) {
            return;
        }
        if (mallProductDetail == null){
            return;
        }
        // The share image is decoded from resources on every tap.
        Bitmap bitmap= BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.img_prod_share);

        ShareUtils.shareMallDetail(user.getSelfId()+"",mallProductDetail.getProductId() ,mallProductDetail.getMerchantName(),mallProductDetail.getProductName(),bitmap);
    }

    /**
     * 选择规格
     */
    protected void selectSpecs() {
        // When checkUserLogin returns false, nothing else happens.
        if (!App.getContext().checkUserLogin(this)) {
            return;
        }

        // At least one specification is required, because the first one is preselected and read by
        // index below.
        if (mallProductDetail == null || mallProductDetail.getSpecification() == null || mallProductDetail.getSpecification().size() == 0) {
            App.getContext().showMessage("规格数据为空");
            return;
        }
        final List<ProductItem.KeyValue> list = mallProductDetail.getSpecification();

        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_mall_select, null);
        final TextView totalPriceView = dialogView.findViewById(R.id.totalPriceView);
        ImageView commodityImg = dialogView.findViewById(R.id.commodityImg);
        final TextView tvSpace = dialogView.findViewById(R.id.tv_space);
        final TextView tvOldMoney = dialogView.findViewById(R.id.tv_old_money);

        GlideUtil.showLegueItemImage(mallProductDetail.getPic(), commodityImg);

        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线


        //商品分类
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        if (list != null && list.size() > 0) {
            final SpecsChoiceAdapter specsChoiceAdapter = new SpecsChoiceAdapter(list
            );
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerView.setAdapter(specsChoiceAdapter);
            //分类点击
            specsChoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    // Tapping the specification that is already selected changes nothing.
                    if (position == specsChoiceAdapter.getSelected()) {
                        return;
                    }
                    specsChoiceAdapter.setSelection(position);

                    ProductItem.KeyValue item = specsChoiceAdapter.getItem(position);
                    // A spec's type fills the total price and its value the struck-through old
                    // price. The old price is cleared when both are non-empty and equal; if either
                    // is empty, the text set just before stays.
                    totalPriceView.setText(initPrice("¥" + item.getType()));
                    tvSpace.setText(item.getKey());
                    tvOldMoney.setText("¥" + item.getValue());
                    if (!TextUtils.isEmpty(item.getValue()) && !TextUtils.isEmpty(item.getType())){
                        if (!TextUtils.equals(item.getValue(),item.getType())){
                            tvOldMoney.setText("¥" + item.getValue());
                        }else {
                            tvOldMoney.setText("");
                        }
                    }
                }
            });

            // The first spec is preselected, so confirming without a tap orders spec 0. Example:
            // type "99.50" and value "120" give a total of ¥99.50, with ".50" at 19dp, and an old
            // price of ¥120; when type and value are both "99.50" the old price is blank.
            specsChoiceAdapter.setSelection(0);
            totalPriceView.setText(initPrice("¥" + list.get(0).getType()));
            tvSpace.setText(list.get(0).getKey());
            tvOldMoney.setText("¥" + list.get(0).getValue());
            if (!TextUtils.isEmpty(list.get(0).getValue()) && !TextUtils.isEmpty(list.get(0).getType())) {
                if (!TextUtils.equals(list.get(0).getValue(), list.get(0).getType())) {
                    tvOldMoney.setText("¥" + list.get(0).getValue());
                } else {
                    tvOldMoney.setText("");
                }
            }

            mAmountView = dialogView.findViewById(R.id.amount_view);

            // The amount is capped at 1000. The change listener is empty because the amount is
            // read only on confirm.
            mAmountView.setGoods_storage(1000);
            mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
                @Override
                public void onAmountChange(View view, int amount) {
                }
            });

            dialogView.findViewById(R.id.confirmView).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The selection is read at confirm time, so the spec key and amount reflect
                    // the user's last choice. The single request holds the product id, the spec
                    // key and the amount as a string.
                    ProductItem.KeyValue value = list.get(specsChoiceAdapter.getSelected());

                    OrderConfirmReq req = new OrderConfirmReq(
                            mallProductDetail.getProductId(),
                            value.getKey(),
                            mAmountView.getAmount() + ""
                    );

                    List<OrderConfirmReq> orderList = new ArrayList<>();
                    orderList.add(req);

                    // Any type other than TYPE_ADD_CART goes to checkout with a one-item list.
                    // Adding to the cart shows a waiting dialog that editOrderCartNumSuccess or
                    // editOrderCartNumFail closes.
                    if (type == TYPE_ADD_CART) {
                        showWaitingDialog("加载中...", false);
                        editOrderCartPresenter.editOrderCartNum(req);
                    } else {
                        OrderConfirmActivity.start(MallProductDetailActivity.this, orderList);
                    }
                    // The sheet is closed whichever branch ran.
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
            });

            dialog = BottomDialog.showBottomDialog(this, dialogView);
        }
    }

    /**
     * 初始化评价--先占位
     */
    protected void initEvaluate() {

        // One empty Evaluate is shown as a placeholder until showProduct replaces the data with
        // the product's comment list.
        List<MultipleItem> list = new ArrayList<>();
        list.add(new Evaluate());
        evaluateAdapter = new CommonAdapter(list);

        evaluateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        evaluateRecyclerView.setNestedScrollingEnabled(false);
        evaluateRecyclerView.setAdapter(evaluateAdapter);
    }

    CommonAdapter evaluateAdapter;

    /**
     * Sets the text from the first '.' to the end to 19dp. Example: in "¥12.50", ".50" is drawn at
     * 19dp and "¥12" keeps the view's own size; a string with no '.' comes back without any span.
     */
    protected SpannableString initPrice(String value) {
        SpannableString ss = new SpannableString(value);
        int start = value.indexOf(".");
        if (start != -1) {
            AbsoluteSizeSpan ass = new AbsoluteSizeSpan(19, true);
            ss.setSpan(ass, start, value.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * isImag becomes non-empty once a video page is added, which marks pager page 0 as the video.
     * stringList holds every pager entry and also supplies the page total for the counter.
     */
    String isImag = "";
    List<BannerVideoEntity> stringList = new ArrayList<>();

    /**
     * 轮播：有视频封面时首页为视频，其余为图片
     */
    private void initBanner(String vodeoUrl, String fitstImag, List<String> imgUrl) {
        List<String> pics = imgUrl;
        if (pics == null) {
            pics = new ArrayList<>();
        }
        // A video entry is added only when a cover image exists, and it always goes first.
        if (!TextUtils.isEmpty(fitstImag)) {
            BannerVideoEntity bean1 = new BannerVideoEntity();
            bean1.setVideoUrl(vodeoUrl);
            bean1.setImgUrl(fitstImag);
            stringList.add(bean1);
            isImag = "1";
        }
        if (pics != null && pics.size() > 0) {
            for (int i = 0; i < pics.size(); i++) {
                BannerVideoEntity bean = new BannerVideoEntity();
                bean.setImgUrl(pics.get(i));
                stringList.add(bean);
            }
        }

        // Each entry becomes a pager page: the video entry, if there is one, becomes a player with
        // its cover as the poster, and the rest become images. With a cover and three pics the
        // pager has four pages and the counter starts at "1/4". With no entries the pager gets no
        // adapter and the counter is left unchanged.
        if (stringList != null && stringList.size() > 0) {
            ArrayList<View> viewList = new ArrayList<View>();
            for (int i = 0; i < stringList.size(); i++) {
                View view;
                if (!TextUtils.isEmpty(isImag) && i == 0) {
                    view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                    JzvdStd videoplayer = view.findViewById(R.id.videoplayer);
                    videoplayer.setUp(stringList.get(i).getVideoUrl(), "");
                    Glide.with(this).load(stringList.get(i).getImgUrl()).into(videoplayer.posterImageView);
                    viewList.add(view);
                } else {
                    view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                    ImageView iv_center = view.findViewById(R.id.iv_center);
                    Glide.with(this).load(stringList.get(i).getImgUrl()).into(iv_center);
                    viewList.add(view);
                }
            }
            tvBanNum.setText("1" + "/" + stringList.size());
            tvBanNum.setVisibility(View.VISIBLE);
            mViewPage.setAdapter(new XViewPagerAdapter(this, viewList));
        }
    }

    @Override
    public void OnBannerClick(int position) {
        if (!TextUtils.isEmpty(isImag)) {
            if (position == 0) {
                return;
            }
        }
    }

    @Override
    public void showProduct(MallProductDetail mallProductDetail) {
        // The field is set before the null check, so a null result also clears any earlier product
        // and turns off the actions that check it.
        this.mallProductDetail = mallProductDetail;
        //有数据才能分享
        if (mallProductDetail == null) {
            stateView.showEmpty();
            return;
        }
        // The share button is shown only once there is data to share.
        shareView.setVisibility(View.VISIBLE);

        stateView.showContent();

        initBanner(mallProductDetail.getProductVideo(), mallProductDetail.getProductVideoPic(), mallProductDetail.getPics());

        // priceView shows the VIP price. The regular price appears in vipPriceView, struck
        // through, only when both prices are present and differ, and it is cleared when they are
        // equal.
        priceView.setText(initPrice("¥" + mallProductDetail.getVipPrice()));
        if (!TextUtils.isEmpty(mallProductDetail.getVipPrice()) && !TextUtils.isEmpty(mallProductDetail.getPrice())) {
            if (!TextUtils.equals(mallProductDetail.getVipPrice(), mallProductDetail.getPrice())) {
                vipPriceView.setText("¥" + mallProductDetail.getPrice());
                vipPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            } else {
                vipPriceView.setText("");
            }
        }
        salesNumView.setText("已售" + mallProductDetail.getSalesVolume() + "件");
        productNameView.setText(mallProductDetail.getProductName());
        guaranteeView.setText(mallProductDetail.getGuarantee());

        // The label list is hidden when there are no awards, so no empty row takes up space.
        List<String> awardList = mallProductDetail.getAwardList();
        if (awardList != null && awardList.size() > 0) {
            labelAdapter.setNewData(awardList);
            labelRecyclerView.setVisibility(View.VISIBLE);
        } else {
            labelRecyclerView.setVisibility(View.GONE);
        }

        introductionView.setText("商品简介：" + mallProductDetail.getIntroduction());

        List evaluates = mallProductDetail.getCommentList();

        // This replaces the placeholder review set up in initEvaluate.
        evaluateAdapter.setNewData(evaluates);

        // The product details are loaded as HTML markup through setWeb.
        setWeb(mallProductDetail.getProductDetails());
    }

    @Override
    public void getOrderCartFail() {

    }

    /**
     * The parameter is HTML content, not an address. It is loaded with RetrofitUtils.BASE_URL as
     * the base, so relative links and images resolve against that address.
     */
    private void setWeb(String url) {

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //设置单列布局
        webSettings.setLoadsImagesAutomatically(true);
        //设置自适应屏幕，两者合用
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDefaultFontSize(20);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(false);

        // Mixed content mode exists only from API 21 on, hence the version check; compatibility
        // mode lets the page load some insecure resources alongside secure ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http and https links open in this same WebView. Any other scheme, or a null URL,
                // is ignored, because returning true tells the WebView not to handle it.
                String scheme = url == null ? null : Uri.parse(url).getScheme();
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                }
                return true;
            }
        });
        mWebView.loadDataWithBaseURL(RetrofitUtils.BASE_URL, url, "text/html", "utf-8", null);
    }

    @Override
    public void showFail() {
        // A failed load shows the empty state, the same as a null product.
        if (stateView != null) {
            stateView.showEmpty();
        }
    }

    @Override
    public void getOrderCartSuccess(ShopCartInfo shopCartInfo) {
        // The badge shows the cart's product total.
        mBadge.setBadgeNumber(shopCartInfo.getProductTotal());
    }

    @Override
    public void editOrderCartNumSuccess(ShopCartInfo shopCartInfo) {
        // After a successful add, the cart is fetched again so the badge reflects it, and the
        // waiting dialog from the confirm handler is closed.
        refreshShopCart();
        closeWaitingDialog();
    }

    @Override
    public void editOrderCartNumFail() {
        closeWaitingDialog();
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The pager index starts at 0, so index 2 of 5 pages shows "3/5".
        tvBanNum.setText((i + 1) + "/" + stringList.size());
        tvBanNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    protected void onPause() {
        super.onPause();
        // Every video player is stopped and released when the screen leaves the foreground, so a
        // banner video does not keep playing.
        Jzvd.releaseAllVideos();
    }
}
