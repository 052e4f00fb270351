/*
 * Shows a QR code for a coupon package and lets the user save it to the gallery. start passes the
 * title and package id as extras. initWidget reads them, asks CouponQRCodePresenter for the code
 * string, and hides the save button. getCouponPackageQRCodeSuccess draws the string as a QR bitmap
 * and shows the button again.
 */
package com.alpha.gather.ui.activity.coupon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.coupon.CouponQRCodeContract;
import com.alpha.gather.mvp.presenter.pay.CouponQRCodePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.PhotoUtil;
import com.alpha.gather.utils.QrCodeUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.ViewsUtil;

public class CouponQRCodeActivity extends BaseToolBarActivity implements CouponQRCodeContract.View {

    ImageView qrCodeView;

    TextView submmitView;

    String title = "";
    String couponPackageId;

    public static void start(Activity context, String title, String couponPackageId) {
        Intent intent = new Intent(context, CouponQRCodeActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("couponPackageId", couponPackageId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_qrcode;
    }

    CouponQRCodePresenter couponQRCodePresenter;

    @Override
    protected void initWidget() {
        super.initWidget();
        // These keys must match the ones start writes.
        couponPackageId = getIntent().getStringExtra("couponPackageId");
        title = getIntent().getStringExtra("title");

        setTitle(title);

        couponQRCodePresenter = new CouponQRCodePresenter(this);

        User user = SharedPreferenceManager.getUser();
        // With no stored user, no request is sent and the image stays empty.
        if (user == null) return;

        couponQRCodePresenter.getCouponPackageQRCode("" + user.getSelfId(), couponPackageId);

        // The button stays hidden while the code loads, so nothing is saved from an empty image;
        // only success makes it visible.
        submmitView.setVisibility(View.INVISIBLE);
    }


    public void submmitViewClick() {
        // Captures what qrCodeView currently draws, then names the saved file by the current time
        // in milliseconds, so saves made in different milliseconds get different names.
        Bitmap bitmap = ViewsUtil.viewConversionBitmap(qrCodeView);
        PhotoUtil.saveBmp2Gallery(this, bitmap, "" + System.currentTimeMillis());
    }

    @Override
    public void getCouponPackageQRCodeSuccess(ValueItem response) {
        Bitmap qrCode = QrCodeUtil.createQRCode(response.getValue());
        qrCodeView.setImageBitmap(qrCode);
        submmitView.setVisibility(View.VISIBLE);
    }

    /**
     * Failure and intercept leave the save button hidden.
     */
    @Override
    public void getCouponPackageQRCodeFail() {

    }

    @Override
    public void getCouponPackageQRCodeIntercept() {

    }
}
