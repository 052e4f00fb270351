/*
 * Scans a code with the camera to bind the signed-in user to a recommender, building on
 * CaptureActivity's decoding. The decoded text is sent through PayModel.offlinePayDetail while a
 * waiting dialog shows, and this activity observes the reply. In onNext, status 200 saves any
 * returned user and then branches on the reply type. For "msg" it shows the message and, if the
 * user now has a pid, opens the main screen. For "pay" it opens the main screen and a payment
 * detail page. Any other type asks for a recommender code and stays here. mIsDestroy keeps replies
 * that arrive after onDestroy from touching the screen.
 */
package com.alpha.gather.ui.activity.login;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.pay.ScanResponse;
import com.alpha.gather.mvp.model.PayModel;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.ui.view.BiciProgressDialog;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.StatusBarCompat;
import com.alpha.gather.utils.XToastUtil;
import com.google.gson.Gson;
import com.google.zxing.Result;
import com.google.zxing.activity.CaptureActivity;

import rx.Observer;

/**
 * 描述: 绑定推荐人扫描activity
 */

public class BindRecommenderActivity extends CaptureActivity implements Observer<BaseResponse<ScanResponse>> {
    /**
     * 页面是否已经被销毁
     */
    public boolean mIsDestroy;
    /**
     * Created on the main thread with the activity, so the dialog show and dismiss steps posted
     * here run on that thread.
     */
    protected Handler baseHandler = new Handler();
    View backView;
    TextView titleView;
    protected ImageButton btnFlash;
    /**
     * Sends the scanned text; the reply comes back to onNext or onError below.
     */
    PayModel payModel;

    public static void start(Activity context) {
        context.startActivity(new Intent(context, BindRecommenderActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mIsDestroy = false;
        StatusBarCompat.compat(BindRecommenderActivity.this, ContextCompat.getColor(
                BindRecommenderActivity.this, R.color.colorPrimaryDark));
        setContentView(R.layout.activity_bind_recommender);
        payModel = new PayModel();
        titleView = (TextView) findViewById(R.id.txt_title);
        backView = findViewById(R.id.btn_back);
        titleView.setText("扫描推荐码完成推荐关系绑定");

        btnFlash = (ImageButton) findViewById(R.id.btn_flash);
        btnFlash.setOnClickListener(flashListener);
        // Both the back arrow and the back key open the login screen and close this one.
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.start(BindRecommenderActivity.this);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        LoginActivity.start(BindRecommenderActivity.this);
        finish();
    }

    @Override
    public void handleDecode(Result rawResult, Bitmap barcode) {
        inactivityTimer.onActivity(60);
        playBeepSoundAndVibrate();
        String scanResult = rawResult.getText();
        // Empty decoded text only shows a toast and sends nothing.
        if (TextUtils.isEmpty(scanResult)) {
            XToastUtil.showToast(this, "扫码失败,请稍后重新扫码");
        } else {
            if (!TextUtils.isEmpty(scanResult)) {
                // Without a saved user the scan is dropped and the login screen opens; this screen
                // is not finished.
                if (SharedPreferenceManager.getUser() == null) {
                    LoginActivity.start(this);
                    return;
                }
                // onNext or onError closes the dialog posted here.
                payModel.offlinePayDetail(scanResult, this);
                showWaitingDialog("处理中...", false);
            }
        }
    }


    /**
     * Nothing is done on completion; every result is handled in onNext or onError.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    protected void onDestroy() {
        mIsDestroy = true;
        super.onDestroy();
    }

    @Override
    public void onError(Throwable e) {
        // A reply after onDestroy is ignored, so no dialog or toast is used on a destroyed screen.
        if (mIsDestroy) {
            return;
        }
        closeWaitingDialog();
    }

    @Override
    public void onNext(BaseResponse<ScanResponse> baseResponse) {
        if (mIsDestroy) {
            return;
        }
        closeWaitingDialog();
        // Only status 200 is handled further; any other status shows a scan-failed toast and keeps
        // this screen.
        if (baseResponse.getStatus() == 200) {
            ScanResponse scanMessage = baseResponse.getBody();
            User user = scanMessage.getUser();
            if (user != null) {
                // The returned user is saved before the type is checked, so the update holds even
                // when the type is not recognised.
                SharedPreferenceManager.saveUser(user);
            }
            if (scanMessage.getType().equals("msg")) {
                XToastUtil.showToast(this, scanMessage.getMsg());
                // After a message reply with no user or an empty pid, this screen stays open so
                // another code can be scanned.
                if (user == null || TextUtils.isEmpty(user.getPid())) {
                    return;
                }
                App.getContext().setAlias(user.getSelfId() + "");
                MainActivity.launch(this);
            } else if (scanMessage.getType().equals("pay")) {
                MainActivity.launch(this);
                // The main screen starts first and the payment page above it. The data payload is
                // turned into text and parsed by Gson into a ScanMerchant.
                PaymentDetailActivity.start(this, new Gson().fromJson(scanMessage.getData().toString(), ScanMerchant.class));
            } else {
                XToastUtil.showToast(this, "请扫描推荐人");
                return;
            }
            // Reached only from the "msg" branch with a pid and from the "pay" branch.
            finish();
        } else {
            XToastUtil.showToast(this, "扫描失败");
        }
    }

    public void showWaitingDialog(String msg, boolean cancelable) {
        showLoadingDialogInternal(msg, cancelable, null);
    }

    /**
     * Created lazily by showLoadingDialogInternal and set back to null by closeWaitingDialog, so
     * the next show builds a new dialog with the settings passed at that time.
     */
    protected BiciProgressDialog progressDialog;

    protected void showLoadingDialogInternal(final CharSequence msg, final boolean cancelable,
                                             final DialogInterface.OnCancelListener cancelListener) {
        // cancelable and cancelListener only take effect when a new dialog is built; an existing
        // dialog keeps its first settings.
        if (progressDialog == null) {
            progressDialog = new BiciProgressDialog(this, cancelable, cancelListener);
        }
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Skipped once the activity is finishing. Exceptions from show are printed
                    // rather than thrown.
                    if (!isFinishing()) {
                        progressDialog.show(msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void closeWaitingDialog() {
        Log.d("dialog", getClass() + " closeWaitingDialog ====== " + progressDialog);
        // Dismissal is posted to the same handler as show, so a show posted earlier runs before
        // this dismiss.
        baseHandler.post(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null) {
                    try {
                        progressDialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    progressDialog = null;
                }
            }
        });
    }
}
