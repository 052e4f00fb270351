/*
 * Shows one group-buy product. initWidget binds the views, reads the product id from the intent
 * and asks the presenter for the detail. The presenter's getTeamProductDetail callback then fills
 * the banner pager, prices, member avatars, countdown, buy button and HTML description. When a
 * countdown reaches zero it requests the detail again, so the screen refreshes at each activity
 * start or end. Tapping buy or the spec row opens a dialog whose choice is posted as a sticky
 * event before the order-confirm screen opens; a finish ItemEvent closes the screen.
 */
package com.alpha.gather.ui.activity.collage;

import android.graphics.Paint;
import android.os.Build;
import android.os.CountDownTimer;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.OnClick;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alpha.gather.R;
import com.alpha.gather.entity.BannerVideoEntity;
import com.alpha.gather.entity.CollageOrderListEntity;
import com.alpha.gather.entity.CollageOrderSureEntity;
import com.alpha.gather.entity.CollageProInfoEntity;
import com.alpha.gather.entity.GollageOrderInfoEntity;
import com.alpha.gather.entity.GollageProListEntity;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.PinTuanOrderEntity;
import com.alpha.gather.entity.ProSubmitEntitiy;
import com.alpha.gather.entity.ShippingEntity;
import com.alpha.gather.entity.TeamInviteEntity;
import com.alpha.gather.entity.TeamMoneyEntity;
import com.alpha.gather.entity.TeamMoneyRecodeEntity;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.CollageContract;
import com.alpha.gather.mvp.presenter.consume.CollagePresenter;
import com.alpha.gather.network.util.RetrofitUtils;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.adapter.PinTuanPeoPleAdapter;
import com.alpha.gather.ui.view.XViewPagerAdapter;
import com.alpha.gather.utils.DateUtil;
import com.alpha.gather.utils.DialogUtils;
import com.alpha.gather.utils.IntentUtil;
import com.bumptech.glide.Glide;
import com.zk.banner.Banner;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollageInfoActivity extends BaseToolBarActivity implements CollageContract.View, ViewPager.OnPageChangeListener {

    protected Banner banner;

    protected ViewPager mViewPage;
    protected TextView tvBanNum;

    protected TextView tvMoney;

    protected TextView tvOldMoney;

    protected TextView tvNum;

    protected TextView tvTitle;

    protected TextView tvGoodsSpace;

    protected LinearLayout btSapce;

    protected TextView tvPeopleNum;

    protected TextView tvTeamInfo;

    protected RecyclerView mRecycel;

    protected TextView tvStartTime;

    protected TextView tvStartDate;

    protected TextView tvInfo;

    protected WebView mWebView;

    protected TextView btBuy;

    protected TextView tvDay;

    protected TextView tvDayFu;

    protected TextView tvHour;

    protected TextView tvMin;

    protected TextView tvSecond;

    protected TextView tvTimeText;

    protected TextView tvYuyueNum;

    protected TextView tvYuYueTime;

    /**
     * Non-empty only when the first banner entry is a video, which tells the page builder to
     * inflate a player for index 0.
     */
    String isImag = "";

    /**
     * Read from the "pid" intent extra and used for every detail request and for the submitted
     * order entry.
     */
    private String productId;

    private CollagePresenter collagePresenter;

    /**
     * Null until the first detail arrives; sayHi ignores taps while it is null.
     */
    private CollageProInfoEntity collageProInfoEntity;

    /**
     * Banner entries in page order, with the video first when present; its size is also the total
     * shown by the page counter.
     */
    List<BannerVideoEntity> stringList = new ArrayList<>();

    /**
     * At most one timer is kept: the old one is cancelled before a new one is made, and it is also
     * cancelled on destroy.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("天天抢购");

        // initView must run before any widget use below, since every view field stays null until
        // it is looked up.
        initView();

        productId = getIntent().getStringExtra("pid");

        collagePresenter = new CollagePresenter(this);
        collagePresenter.getTeamProductDetail(productId);

        // Six-column grid for member avatars; nested scrolling is off so the list scrolls with its
        // parent instead of on its own.
        mRecycel.setLayoutManager(new GridLayoutManager(this, 6));
        mRecycel.setNestedScrollingEnabled(false);

        mViewPage.addOnPageChangeListener(this);

        // Registers for ItemEvent on the main thread; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);

    }

    private void initView() {
        banner = (Banner) findViewById(R.id.banner);
        mViewPage = (ViewPager) findViewById(R.id.mViewPage);
        tvBanNum = (TextView) findViewById(R.id.tv_ban_num);
        tvMoney = (TextView) findViewById(R.id.tv_money);
        tvOldMoney = (TextView) findViewById(R.id.tv_old_money);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvGoodsSpace = (TextView) findViewById(R.id.tv_goods_space);
        btSapce = (LinearLayout) findViewById(R.id.bt_sapce);
        tvPeopleNum = (TextView) findViewById(R.id.tv_people_num);
        tvTeamInfo = (TextView) findViewById(R.id.tv_team_info);
        mRecycel = (RecyclerView) findViewById(R.id.mRecycel);
        tvStartTime = (TextView) findViewById(R.id.tv_start_time);
        tvStartDate = (TextView) findViewById(R.id.tv_start_date);
        tvInfo = (TextView) findViewById(R.id.tv_info);
        mWebView = (WebView) findViewById(R.id.mWebView);
        btBuy = (TextView) findViewById(R.id.bt_buy);
        tvDay = (TextView) findViewById(R.id.tv_day);
        tvDayFu = (TextView) findViewById(R.id.tv_day_fu);
        tvHour = (TextView) findViewById(R.id.tv_hour);
        tvMin = (TextView) findViewById(R.id.tv_min);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        tvTimeText = (TextView) findViewById(R.id.tv_time_text);
        tvYuyueNum = (TextView) findViewById(R.id.tv_yuyue_num);
        tvYuYueTime = (TextView) findViewById(R.id.tv_yu_yue_time);
    }

    @OnClick({R.id.bt_buy, R.id.bt_sapce})
    public void sayHi(View view) {
        // Both ids fall through to the same branch, so the two views behave identically.
        switch (view.getId()) {
            case R.id.bt_buy:
            case R.id.bt_sapce:
                if (collageProInfoEntity != null) {
                    // The callback gets the chosen spec and buy count; the count goes into
                    // actionTimes while the quantity stays fixed at "1".
                    DialogUtils.showBuyDialog(CollageInfoActivity.this, collageProInfoEntity, (guige, buyNum) -> {
                        List<ProSubmitEntitiy> submitEntityList = new ArrayList<>();
                        ProSubmitEntitiy submitEntitiy = new ProSubmitEntitiy();
                        submitEntitiy.setNum("1");
                        submitEntitiy.setSpecification(guige);
                        submitEntitiy.setProductId(productId);
                        submitEntitiy.setActionTimes(buyNum);
                        submitEntityList.add(submitEntitiy);
                        // Clearing every sticky event first means the order-confirm screen reads
                        // only this list, not a leftover one from an earlier purchase.
                        EventBus.getDefault().removeAllStickyEvents();
                        EventBus.getDefault().postSticky(submitEntityList);
                        IntentUtil.redirectToNextActivity(CollageInfoActivity.this, CollageOrderSureActivity.class);
                    });
                }

        }
    }

    @Override
    public void onFail() {

    }

    @Override
    public void getTeamProductList(GollageProListEntity gollageProListEntity) {

    }

    @Override
    public void getTeamProductDetail(CollageProInfoEntity collageProInfoEntity) {
        this.collageProInfoEntity = collageProInfoEntity;
        // the detail is reloaded when the countdown ends, so start the banner list afresh
        stringList.clear();
        isImag = "";
        // A video poster URL makes the video the first banner entry and sets the video flag.
        if (!TextUtils.isEmpty(collageProInfoEntity.getProductVideoPic())) {
            BannerVideoEntity bannerVideoEntity = new BannerVideoEntity();
            bannerVideoEntity.setVideoUrl(collageProInfoEntity.getProductVideo());
            bannerVideoEntity.setImgUrl(collageProInfoEntity.getProductVideoPic());
            stringList.add(bannerVideoEntity);
            isImag = "1";
        }
        if (collageProInfoEntity.getPics() != null && collageProInfoEntity.getPics().size() > 0) {
            for (int i = 0; i < collageProInfoEntity.getPics().size(); i++) {
                BannerVideoEntity bannerVideoEntity = new BannerVideoEntity();
                bannerVideoEntity.setImgUrl(collageProInfoEntity.getPics().get(i));
                stringList.add(bannerVideoEntity);
            }
        }

        // With no video and no pictures, the pager and the counter are left as they were.
        if (stringList != null && stringList.size() > 0) {
            ArrayList<View> views = new ArrayList<View>();
            for (int i = 0; i < stringList.size(); i++) {
                // Only index 0 can be a video page, and only when the flag was set above; for
                // example, a video plus two pictures gives pages video, picture, picture.
                if (!TextUtils.isEmpty(isImag) && i == 0) {
                    //设置View
                    View view = LayoutInflater.from(this).inflate(R.layout.view_guide_video, null);
                    JzvdStd jzvdStd = (JzvdStd) view.findViewById(R.id.videoplayer);
                    jzvdStd.setUp(stringList.get(i).getVideoUrl(), "");
                    // If the poster URL is itself an .mp4, the poster image is loaded from the
                    // video URL instead.
                    if (stringList.get(i).getImgUrl().endsWith(".mp4")) {
                        Glide.with(this).load(stringList.get(i).getVideoUrl()).into(jzvdStd.posterImageView);
                    } else {
                        Glide.with(this).load(stringList.get(i).getImgUrl()).into(jzvdStd.posterImageView);
                    }
                    views.add(view);
                } else {
                    //设置View
                    View view = LayoutInflater.from(this).inflate(R.layout.view_guide_two, null);
                    ImageView imageView = (ImageView) view.findViewById(R.id.iv_center);
                    //设置页面背景
                    Glide.with(this).load(stringList.get(i).getImgUrl()).into(imageView);
                    views.add(view);
                }
            }
            // The counter starts on the first page, e.g. "1/3" for three entries; onPageSelected
            // updates it when the user swipes.
            tvBanNum.setText("1/" + stringList.size());
            tvBanNum.setVisibility(View.VISIBLE);
            mViewPage.setAdapter(new XViewPagerAdapter(this, views));
        }
        tvMoney.setText(collageProInfoEntity.getVipPrice());
        tvYuYueTime.setText(collageProInfoEntity.getReserveTimeRange());
        // The old price is shown only when both prices exist and differ; otherwise the view keeps
        // whatever text it already had.
        if (!TextUtils.isEmpty(collageProInfoEntity.getVipPrice()) && !TextUtils.isEmpty(collageProInfoEntity.getPrice()) && !(TextUtils.equals(collageProInfoEntity.getVipPrice(), collageProInfoEntity.getPrice()))) {
            tvOldMoney.setText("¥" + collageProInfoEntity.getPrice());
        }
        // The strike-through is applied whether or not old-price text was set.
        tvOldMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvNum.setText("已售" + collageProInfoEntity.getSalesVolume() + "单");
        tvTitle.setText(collageProInfoEntity.getProductName());
        tvTeamInfo.setText(collageProInfoEntity.getTeamIntroduction());

        PinTuanPeoPleAdapter adapter = new PinTuanPeoPleAdapter(collageProInfoEntity.getTeamUserPics());
        mRecycel.setAdapter(adapter);

        if (!TextUtils.isEmpty(collageProInfoEntity.getIntroduction())) {
            Spannable spannable = new SpannableString("商品简介：" + collageProInfoEntity.getIntroduction());
            // The span from 0 to 5 covers exactly the five-character label prefix, so only the
            // label takes this colour, not the introduction text.
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_333333)), 0, 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInfo.setText(spannable);
        }

        tvStartTime.setText(collageProInfoEntity.getActiveDateInfo());
        tvStartDate.setText(collageProInfoEntity.getActiveTimeInfo());

        if (!TextUtils.isEmpty(collageProInfoEntity.getNextActiveTime())) {
            // Cancelling the previous timer stops a reload from leaving two timers writing to the
            // same views.
            if (countDownTimer != null) {
                countDownTimer.cancel();
                countDownTimer = null;
            }
            long endTime = DateUtil.parseServerTime(collageProInfoEntity.getNextActiveTime(), "yyyy-MM-dd HH:mm:ss").getTime();

            if (endTime > 0) {

                // For example, an end time of 12:00:00 with the clock at 11:59:30 gives 30000 ms;
                // a time already in the past starts no timer.
                long time = (endTime - new Date().getTime());
                if (time > 0) {
                    // The extra 1000 ms adds one more one-second interval before onFinish fires.
                    countDownTimer = new CountDownTimer(time + 1000, 1000) {
                        @Override
                        public void onTick(long l) {
                            DateUtil.getCountDownTimeText(l, tvDay, tvHour, tvMin, tvSecond, tvDayFu);
                            // The label depends on whether the activity is running now: the
                            // countdown is then to its end, otherwise to its start.
                            if (collageProInfoEntity.isTeamInAction()) {
                                tvTimeText.setText("距活动结束");
                            } else {
                                tvTimeText.setText("距活动开始");
                            }
                        }

                        @Override
                        public void onFinish() {
                            // Reloading calls this method again, which starts the next countdown
                            // if the server gives a later time.
                            collagePresenter.getTeamProductDetail(productId);
                            cancel();
                        }

                    }.start();
                }
            }
        }
        tvYuyueNum.setText("已有" + collageProInfoEntity.getReserveCount() + "人预约");

        // The button text carries the server's reason, and the button is enabled only while a team
        // buy is active.
        btBuy.setText(collageProInfoEntity.getActiveTeamReason());
        if (collageProInfoEntity.isActiveTeam()) {
            btBuy.setEnabled(true);
        } else {
            btBuy.setEnabled(false);
        }

        setWeb(collageProInfoEntity.getProductDetails());
    }

    @Override
    public void getTeamOrderList(List<CollageOrderListEntity> collageOrderListEntityList) {

    }

    @Override
    public void getTeamOrderDetail(GollageOrderInfoEntity gollageProListEntity) {

    }

    @Override
    public void createTeamOrder(ValueItem valueItem) {

    }

    @Override
    public void getTeamOrderActionList(PinTuanOrderEntity pinTuanOrderEntity) {

    }

    @Override
    public void toCreateTeamOrder(CollageOrderSureEntity collageOrderSureEntity) {

    }

    @Override
    public void getUserTeamInviteInfo(TeamInviteEntity teamInviteEntity) {

    }

    @Override
    public void getTeamOrderShippingInfo(ShippingEntity shippingEntity) {

    }

    @Override
    public void getUserTeamMoneyDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void getTeamMoneyRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void cashOutTeamMoney() {

    }

    @Override
    public void getUserTeamPrizeDetail(TeamMoneyEntity teamMoneyEntity) {

    }

    @Override
    public void getTeamPrizeRecordList(TeamMoneyRecodeEntity teamMoneyRecodeEntity) {

    }

    @Override
    public void cashOutTeamPrize() {

    }

    @Override
    protected int getLayoutId() {
        // The layout whose ids initView looks up.
        return R.layout.activity_collage_info;
    }

    /**
     * The argument is HTML content, not a URL; it is loaded as a document.
     */
    private void setWeb(String strUrl) {
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadsImagesAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDefaultFontSize(20);
        // 缩放至屏幕的大小
        settings.setUseWideViewPort(true);
        // From API 21, http images inside the page are loaded as well, but no http scripts or frames.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Links tapped in the description open in this same WebView instead of handing off to
        // another app.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // Using the API base URL as the document base lets relative paths in the HTML resolve
        // against the server.
        mWebView.loadDataWithBaseURL(RetrofitUtils.BASE_URL, strUrl, "text/html", "utf-8", null);
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // The page index starts at zero but is shown starting at one: i = 2 of 5 entries gives
        // "3/5".
        tvBanNum.setText((i + 1) + "/" + stringList.size());
        tvBanNum.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEveEnt(ItemEvent itemEvent) {
        // Only the finish action closes this screen; null and other ItemEvents are ignored.
        if (itemEvent != null && itemEvent.getActivity() == ItemEvent.ACTIVITY.Finish_ACTIVITY) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles back, for example by leaving full screen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any banner video that is playing when the screen leaves the foreground.
        Jzvd.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancelling keeps onFinish from asking the presenter for data after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
