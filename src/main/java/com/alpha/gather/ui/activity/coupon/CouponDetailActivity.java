/*
 * Shows one coupon's details and lets its holder share copies of it. initWidget reads couponId,
 * userCouponId and isMine from the launching intent and asks CouponDetailPresenter for the detail,
 * using the stored user and current location. getCouponDetailSuccess caches the result in
 * couponDetail, fills the text views and decides whether the share button appears. A share click
 * opens a bottom dialog whose amount picker feeds shareCount, and confirm calls doShareCoupon. On
 * success the activity posts CouponShareEvent, snapshots llDrawingView into a bitmap for
 * ShareUtils and reloads the detail, while the merchant and phone handlers do nothing until
 * couponDetail exists.
 */
package com.alpha.gather.ui.activity.coupon;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.Address;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.coupon.CouponDetail;
import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.entity.event.CouponShareEvent;
import com.alpha.gather.mvp.contract.coupon.CouponDetailContract;
import com.alpha.gather.mvp.presenter.pay.CouponDetailPresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.activity.merchant.MerchantDetailsActivity;
import com.alpha.gather.ui.view.AmountView;
import com.alpha.gather.ui.view.dialog.BottomDialog;
import com.alpha.gather.utils.GlideUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.ShareUtils;
import com.alpha.gather.utils.SharedPreferenceManager;

import org.greenrobot.eventbus.EventBus;

/**
 * Implementing the contract lets the presenter report back through the Success, Fail and Intercept
 * methods below.
 */
public class CouponDetailActivity extends BaseToolBarActivity implements CouponDetailContract.View {
    /**
     * These view fields are set by CouponDetailActivity$$ViewInjector.inject and nulled by its
     * reset, so renaming one means changing that injector too.
     */
    LinearLayout llDrawingView;
    TextView shareTextView;
    ImageView imgView;
    ImageView merchantImageView;
    TextView descView;
    TextView nameView;
    TextView addressDetailView;
    TextView distanceView;
    TextView phoneView;
    TextView allPriceView;

    String couponId;
    String userCouponId;
    CouponDetailPresenter couponDetailPresenter;
    /**
     * Null until the first successful load; the merchant and phone handlers check this before
     * using it.
     */
    CouponDetail couponDetail;
    /**
     * Gates the share button in getCouponDetailSuccess; it is false when the extra is absent.
     */
    boolean isMine;

    /**
     * The three extra keys written here are the ones initWidget reads back, so they must match
     * exactly.
     */
    public static void start(Activity activity, String couponId, String userCouponId, boolean isMine) {
        Intent intent = new Intent(activity, CouponDetailActivity.class);
        intent.putExtra("couponId", couponId);
        intent.putExtra("userCouponId", userCouponId);
        intent.putExtra("isMine", isMine);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_detail;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("优惠券详情");
        couponId = getIntent().getStringExtra("couponId");
        userCouponId = getIntent().getStringExtra("userCouponId");
        isMine = getIntent().getBooleanExtra("isMine", false);
        couponDetailPresenter = new CouponDetailPresenter(this);
        // The request needs the user's id as a string, plus the latitude and longitude of the
        // stored current location.
        User user = SharedPreferenceManager.getUser();
        Address address = SharedPreferenceManager.getCurrentLoc();
        couponDetailPresenter.getCouponDetail(user.getSelfId() + "", couponId, userCouponId, address.getLat(), address.getLon());
        // Share stays hidden until the detail arrives, because showing it depends on
        // couponDetail's flags and count.
        shareTextView.setVisibility(View.INVISIBLE);
    }

    /**
     * Dialog state shared between shareTextViewClick and the share callbacks, which dismiss dialog
     * once a share finishes.
     */
    View dialogView;
    AmountView mAmountView;
    Dialog dialog;
    /**
     * Number of copies to share. It is reset to 1 on each dialog open and then follows the amount
     * picker.
     */
    int shareCount = 1;

    /**
     * The share button only becomes visible after couponDetail has loaded, so couponDetail is set
     * whenever this runs from that button.
     */
    public void shareTextViewClick() {
        shareCount = 1;
        User user = SharedPreferenceManager.getUser();
        dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_share_select_num, null);
        mAmountView = (AmountView) dialogView.findViewById(R.id.amount_view);
        // The picker's upper bound is the coupon's copy count; for example, 5 copies lets at most
        // 5 be chosen.
        mAmountView.setGoods_storage(couponDetail.getNum());
        // Each change overwrites shareCount, so confirm sends whatever the picker showed last.
        mAmountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                shareCount = amount;
            }
        });
        // Seeds shareCount from the picker's starting value in case the user confirms without
        // touching it.
        shareCount = mAmountView.getAmount();
        Button confirmView = (Button) dialogView.findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A count of zero or below shows a message and sends no request.
                if (shareCount <= 0) {
                    App.getContext().showMessage("分享数量不能小于1张");
                } else {
                    // The dialog stays open here; doShareCouponSuccess, Fail or Intercept closes
                    // it.
                    couponDetailPresenter.doShareCoupon(user.getSelfId() + "", userCouponId, shareCount);
                }
            }
        });
        Button cancelView = (Button) dialogView.findViewById(R.id.cancelView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // dialog is assigned after the buttons are wired; cancel reads it only at click time, by
        // which point it is set.
        dialog = BottomDialog.showBottomDialog(this, dialogView);
    }

    public void llMerchantViewClick() {
        // Taps before the detail loads are ignored, since the merchant id and name come from
        // couponDetail.
        if (couponDetail == null)
            return;
        MerchantDetailsActivity.start(this, couponDetail.getMerchantId(), couponDetail.getMerchantName());
    }

    public void llPhoneViewClick() {
        if (couponDetail == null)
            return;
        PhoneUtil.callPhone(this, couponDetail.getPhoneNum());
    }

    @Override
    public void getCouponDetailSuccess(CouponDetail couponDetail) {
        this.couponDetail = couponDetail;
        String price = couponDetail.getPrice();
        allPriceView.setText(price);
        GlideUtil.showImgDef(couponDetail.getMerchantPic(), R.mipmap.img_small_xlj, merchantImageView);
        // The description is built one line per fact: value and count, minimum order, per-use
        // limit, remaining-use text and end time, with no newline after the last.
        String desc = "优惠券价值" + couponDetail.getPrice() + "元 共" + couponDetail.getNum() + "张\n";
        desc += "单次消费满" + couponDetail.getOrderMinMoney() + "可用\n";
        desc += "每次允许使用" + couponDetail.getOnceMaxUseNum() + "张\n";
        desc += couponDetail.getRemainUseNumStr() + "\n";
        desc += "有效期至" + couponDetail.getEndTime();
        descView.setText(desc);
        nameView.setText(couponDetail.getMerchantName());
        addressDetailView.setText(couponDetail.getAddressDetail());
        distanceView.setText(couponDetail.getDistanceStr());
        phoneView.setText(couponDetail.getPhoneNum());
        // Share shows only when all three hold: the coupon can be shared, the screen was opened
        // with isMine, and the count is above zero. For example, a shareable coupon opened as mine
        // with 0 left stays hidden.
        if (couponDetail.isCanShare()) {
            if (isMine) {
                if (couponDetail.getNum() > 0)
                    shareTextView.setVisibility(View.VISIBLE);
                else
                    shareTextView.setVisibility(View.INVISIBLE);
            } else
                shareTextView.setVisibility(View.INVISIBLE);
        } else {
            shareTextView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void getCouponDetailDetailFail() {

    }

    @Override
    public void getCouponDetailIntercept() {

    }

    @Override
    public void doShareCouponSuccess(ShareCouponResponse shareCouponResponse) {
        EventBus.getDefault().post(new CouponShareEvent());
        User user = SharedPreferenceManager.getUser();
        if (dialog != null)
            dialog.dismiss();
        // The bitmap is taken from llDrawingView's drawing cache, which is switched on only around
        // this capture.
        llDrawingView.setDrawingCacheEnabled(true);
        llDrawingView.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(llDrawingView.getDrawingCache());
        llDrawingView.setDrawingCacheEnabled(false);
        // The share title joins the merchant name and minimum order amount with a dash, e.g. a
        // merchant named A with 50 gives "A-50" before the coupon suffix.
        ShareUtils.shareCoupons(shareCouponResponse.getFromUserId() + "", shareCouponResponse.getShareId(), couponDetail.getMerchantName() + "-" + couponDetail.getOrderMinMoney() + "元优惠券", "优惠券", bitmap);
        Address address = SharedPreferenceManager.getCurrentLoc();
        // Reloads the detail so the count and share button reflect the copies just shared.
        couponDetailPresenter.getCouponDetail(user.getSelfId() + "", couponId, userCouponId, address.getLat(), address.getLon());
    }

    @Override
    public void doShareCouponFail() {
        if (dialog != null)
            dialog.dismiss();
    }

    @Override
    public void doShareCouponIntercept() {
        if (dialog != null)
            dialog.dismiss();
    }
}
