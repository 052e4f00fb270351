/*
 * Shows a coupon package: a summary text plus a list of its coupons, each of which opens in
 * CouponDetailActivity. initWidget reads the package id, the user package id and isMine from the
 * intent, registers with EventBus, sets up the list and calls refreshs. refreshs asks
 * CouponPackagePresenter for the package, using the stored user and location.
 * getCouponPackageDetailSuccess caches the response, builds the description, fills the adapter,
 * and shows the share, pay and QR actions only when isMine is false. A CouponShareEvent triggers
 * another refreshs, and onDestroy posts an ItemEvent before unregistering.
 */
package com.alpha.gather.ui.activity.coupon;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.ItemEvent;
import com.alpha.gather.entity.MultipleItem;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.coupon.CouponItem;
import com.alpha.gather.entity.coupon.CouponPackageResponse;
import com.alpha.gather.entity.coupon.ScanMerchantResponse;
import com.alpha.gather.entity.event.CouponShareEvent;
import com.alpha.gather.mvp.contract.coupon.CouponPackageContract;
import com.alpha.gather.mvp.presenter.pay.CouponPackagePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.adapter.CommonAdapter;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Handles list item clicks itself and receives presenter results through the contract methods.
 */
public class CouponGiftActivity extends BaseToolBarActivity
        implements BaseQuickAdapter.OnItemClickListener, CouponPackageContract.View {
    NestedScrollView scrollView;
    RelativeLayout shareBGView;
    LinearLayout llDrawingView;
    TextView shareTextView;
    TextView descView;
    LinearLayout llRealView;
    TextView realPriceView;
    RecyclerView recyclerView;
    TextView payView;
    TextView qrcodeView;
    CommonAdapter commonAdapter;
    String couponPackageId;
    /**
     * 0 means no user package; refreshs then sends an empty string in its place.
     */
    long userCouponPackageId;
    boolean isMine;
    CouponPackagePresenter couponPackagePresenter;
    /**
     * Null until the first successful load; shareTextViewClick refuses to share before then.
     */
    CouponPackageResponse couponPackageResponse;

    /**
     * Package name kept from the last load for qrcodeViewClick; null before it.
     */
    String couponName;

    public static void start(Context context, String couponPackageId, long userCouponPackageId, boolean isMine) {
        Intent intent = new Intent(context, CouponGiftActivity.class);
        intent.putExtra("couponPackageId", couponPackageId);
        intent.putExtra("userCouponPackageId", userCouponPackageId);
        intent.putExtra("isMine", isMine);
        context.startActivity(intent);
    }

    /**
     * Writes the same extras as start but adds FLAG_ACTIVITY_NEW_TASK, which Android requires when
     * context is not an Activity.
     */
    public static void startNew(Context context, String couponPackageId, long userCouponPackageId, boolean isMine) {
        Intent intent = new Intent(context, CouponGiftActivity.class);
        intent.putExtra("couponPackageId", couponPackageId);
        intent.putExtra("userCouponPackageId", userCouponPackageId);
        intent.putExtra("isMine", isMine);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_gif;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy; it must run before any CouponShareEvent can
        // reach receiveRefs.
        EventBus.getDefault().register(this);
        couponPackageId = getIntent().getStringExtra("couponPackageId");
        // A missing extra reads as 0L, which refreshs treats as no user package.
        userCouponPackageId = getIntent().getLongExtra("userCouponPackageId", 0L);
        isMine = getIntent().getBooleanExtra("isMine", false);
        couponPackagePresenter = new CouponPackagePresenter(this);
        setTitle("2万元优惠券大礼包");
        // initRecycler runs before refreshs so commonAdapter exists when the load result fills it.
        initRecycler();
        refreshs();
        // All actions start hidden, because which ones appear depends on the loaded data and
        // isMine.
        shareTextView.setVisibility(View.INVISIBLE);
        payView.setVisibility(View.GONE);
        qrcodeView.setVisibility(View.GONE);
    }

    /**
     * Returns without a request when no user is stored. The id becomes "" for 0L and its decimal
     * text otherwise, e.g. 42 becomes "42".
     */
    protected void refreshs() {
        User user = SharedPreferenceManager.getUser();
        Address address = SharedPreferenceManager.getCurrentLoc();
        if (user == null)
            return;
        String userCouponPackageId = "";
        if (this.userCouponPackageId != 0L)
            userCouponPackageId = this.userCouponPackageId + "";
        couponPackagePresenter.getCouponPackageDetail(user.getSelfId() + "", couponPackageId, userCouponPackageId, address.getLat(), address.getLon());
    }

    protected void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; getCouponPackageDetailSuccess swaps in the package's list with setNewData.
        commonAdapter = new CommonAdapter(new ArrayList<>());
        // Nested scrolling is off so the list scrolls as part of the surrounding NestedScrollView.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(commonAdapter);
        commonAdapter.setOnItemClickListener(this);
    }

    /**
     * Builds a list of ten empty CouponItem entries.
     */
    protected List<MultipleItem> getList() {
        List<MultipleItem> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new CouponItem());
        }
        return list;
    }

    /**
     * Both package data and a stored user are required; otherwise a message is shown and nothing
     * is shared.
     */
    public void shareTextViewClick() {
        if (TextUtils.isEmpty(couponPackageId) || couponPackageResponse == null) {
            App.getContext().showMessage("数据出错");
            return;
        }
        User user = SharedPreferenceManager.getUser();
        if (user == null) {
            App.getContext().showMessage("用户未登录");
            return;
        }
        // The shared image comes from shareBGView's drawing cache, which is enabled only around
        // the capture.
        shareBGView.setDrawingCacheEnabled(true);
        shareBGView.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(shareBGView.getDrawingCache());
        shareBGView.setDrawingCacheEnabled(false);
        ShareUtils.sharePayCoupons(couponPackageId, user.getSelfId() + "", couponPackageResponse.getCouponPackageName(), couponPackageResponse.getCouponPackageName(), bitmap);
    }

    /**
     * Sums the heights of the scroll view's children. At 900 or more it draws the view into a
     * bitmap of its width and 900 pixels high; shorter content or a null view gives null. E.g.
     * children of 600 and 400 sum to 1000 and produce a bitmap, while 600 alone gives null.
     */
    public Bitmap getScrollScreenShot(NestedScrollView scrollView) {
        if (scrollView != null) {
            int h = 0;
            for (int i = 0; i < scrollView.getChildCount(); i++) {
                h += scrollView.getChildAt(i).getHeight();
            }
            if (h >= 900) {
                Bitmap bitmap = Bitmap.createBitmap(scrollView.getWidth(), 900, Bitmap.Config.RGB_565);
                Canvas canvas = new Canvas(bitmap);
                scrollView.draw(canvas);
                return bitmap;
            }
        }
        return null;
    }

    /**
     * The waiting dialog opens before the login check, so the no-user path must close it;
     * otherwise a pay-detail callback closes it.
     */
    public void payViewClick() {
        showWaitingDialog("登录中...", false);
        User user = SharedPreferenceManager.getUser();
        if (user == null) {
            closeWaitingDialog();
            App.getContext().showMessage("用户未登录");
            return;
        }
        couponPackagePresenter.getCouponPackagePayDetail(user.getSelfId() + "", couponPackageId + "");
    }

    public void qrcodeViewClick() {
        // Passes couponName, which stays null if the package has not loaded yet.
        CouponQRCodeActivity.start(this, couponName, couponPackageId);
    }

    /**
     * Each adapter item is cast to CouponItem, so the list must hold only coupon items; the coupon
     * opens with this screen's isMine.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CouponItem couponItem = (CouponItem) commonAdapter.getItem(position);
        CouponDetailActivity.start(this, couponItem.getCouponId(), couponItem.getUserCouponId(), isMine);
    }

    @Override
    public void getCouponPackageDetailSuccess(CouponPackageResponse couponPackageResponse) {
        this.couponPackageResponse = couponPackageResponse;
        couponName = couponPackageResponse.getCouponPackageName();
        // Shown here, then hidden again below when isMine is true.
        qrcodeView.setVisibility(View.VISIBLE);
        setTitle(couponPackageResponse.getCouponPackageName());
        String desc = "优惠券总数" + couponPackageResponse.getCouponAllCount() + "张\n";
        desc += "可在" + couponPackageResponse.getMerchantCount() + "个商家消费\n";
        desc += "价值总额" + couponPackageResponse.getPriceAll() + "元\n";
        desc += "有效期至" + couponPackageResponse.getEndTime() + "\n";
        // The sharing line reports the package flag; the share button itself depends only on
        // isMine.
        if (couponPackageResponse.isCanShare()) {
            desc += "优惠券可分享\n";
        } else {
            desc += "优惠券不可分享\n";
        }
        // isMine hides every action. Otherwise share, pay and QR all show, and the real price is
        // appended as the last line, without a trailing newline.
        if (isMine) {
            shareTextView.setVisibility(View.INVISIBLE);
            payView.setVisibility(View.GONE);
            qrcodeView.setVisibility(View.GONE);
        } else {
            shareTextView.setVisibility(View.VISIBLE);
            payView.setVisibility(View.VISIBLE);
            desc += "购买只需" + couponPackageResponse.getRealPrice();
            qrcodeView.setVisibility(View.VISIBLE);
        }
        descView.setText(desc);
        // The response list replaces the adapter's data; onItemClick later casts its entries to
        // CouponItem.
        List list = couponPackageResponse.getCouponDetailList();
        commonAdapter.setNewData(list);
    }

    @Override
    public void getCouponPackageDetailFail() {

    }

    @Override
    public void getCouponPackageDetailIntercept() {

    }

    @Override
    public void getCouponPackagePayDetailSuccess(ScanMerchantResponse scanMerchantResponse) {
        closeWaitingDialog();
        payView.setEnabled(true);
        PaymentDetailActivity.start(this, scanMerchantResponse.getData(), true);
    }

    @Override
    public void getCouponPackagePayDetailFail() {
        closeWaitingDialog();
        payView.setEnabled(true);
    }

    @Override
    public void getCouponPackagePayDetailIntercept() {
        closeWaitingDialog();
        payView.setEnabled(true);
    }

    /**
     * Delivered on the main thread. Each share event reloads the package so its counts stay
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefs(CouponShareEvent couponShareEvent) {
        refreshs();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().post(new ItemEvent(ItemEvent.ACTIVITY.PUSH_ACTIVITY));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
