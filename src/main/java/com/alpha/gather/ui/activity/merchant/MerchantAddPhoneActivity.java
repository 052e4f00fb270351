/*
 * Collects a new merchant phone number and an SMS verification code, requests the code, and then
 * submits both for checking. The code button asks VerifyCodePresenter for a code and starts a
 * 60-second countdown that disables the button. The commit button checks both fields, shows a
 * waiting dialog and passes them to CheckNewPhonePresenter, whose result arrives in
 * checkPhoneSuccess, checkPhoneFail or checkIsIntercept. Success moves on to
 * SettingMerchantInfoActivity, and any MerchantStatus event on the default EventBus closes this
 * screen. Presenters and the EventBus registration are created in initWidget and released in
 * onDestroy.
 */
package com.alpha.gather.ui.activity.merchant;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.event.MerchantStatus;
import com.alpha.gather.mvp.contract.VerifyCodeContract;
import com.alpha.gather.mvp.contract.merchant.CheckNewPhoneContract;
import com.alpha.gather.mvp.presenter.merchant.CheckNewPhonePresenter;
import com.alpha.gather.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBar2Activity;
import com.alpha.gather.utils.XToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class MerchantAddPhoneActivity extends BaseToolBar2Activity implements VerifyCodeContract.View, CheckNewPhoneContract.View {

    VerifyCodePresenter verifyCodePresenter;
    CheckNewPhonePresenter checkNewPhonePresenter;


    EditText phoneView;
    EditText inputVeriCodeView;
    TextView getVeriCodeView;

    public static void start(Activity activity){
        activity.startActivity(new Intent(activity,MerchantAddPhoneActivity.class));
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        EventBus.getDefault().register(this);
        setTitle("输入新商家手机号码");
        verifyCodePresenter = new VerifyCodePresenter(this);
        checkNewPhonePresenter = new CheckNewPhonePresenter(this);
    }

    /**
     * An empty trimmed number stops before any request. Otherwise the countdown and the "sent"
     * toast start as soon as the request is issued, without waiting for its result.
     */
    public void getVeriCodeViewlick(){
        String phone = phoneView.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            XToastUtil.showToast(this, "请输入手机号");
            return;
        }
        verifyCodePresenter.getVerifyCode(phone);
        startCountDown();
        XToastUtil.showToast(this, "验证码已发送");
    }

    public void commitViewClick(){
        String phone = phoneView.getText().toString().trim();
        String code = inputVeriCodeView.getText().toString().trim();
        if(TextUtils.isEmpty(phone)){
            XToastUtil.showToast(this, "请输入手机号");
            return;
        }
        if(TextUtils.isEmpty(code)){
            XToastUtil.showToast(this, "请输入验证码");
            return;
        }
        // Each of the three result callbacks below closes this dialog.
        showWaitingDialog("提交中...", false);
        checkNewPhonePresenter.checkNewPhone(phone, code);
    }

    private CountDownTimer timer;

    private void startCountDown() {
        // The timer runs 60,500 ms with 1,000 ms ticks, and the text is integer-divided to whole
        // seconds: a tick at 60,500 ms shows "(60 s)" and one at 59,480 ms shows "(59 s)". The
        // extra 500 ms keeps a slightly late tick inside the intended second. Adding 0.1 before
        // the int cast leaves the whole-second value unchanged.
        timer = new CountDownTimer((1000 * 60) + 500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String i;
                i = "(" + (int) ((millisUntilFinished / 1000) + 0.1) + " s)";
                getVeriCodeView.setText(i);
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        // A disabled TextView delivers no clicks, so no second code request can be made until
        // onFinish enables it again.
        getVeriCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {
        // Returns early once the base class's mIsDestroy flag is set, so a finishing timer does
        // not write to views of a destroyed activity.
        if (mIsDestroy) {
            return;
        }
        getVeriCodeView.setText("重新获取验证码");
        getVeriCodeView.setEnabled(true);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Cancelling stops any later onTick or onFinish from writing to getVeriCodeView after
        // teardown.
        cancelTimer();
        verifyCodePresenter.destroy();
        checkNewPhonePresenter.destroy();
        super.onDestroy();
    }

    @Override
    public void checkPhoneSuccess(JSONObject jsonObject) {
        closeWaitingDialog();
        // Reads the phone field again at the moment of success rather than reusing the value that
        // was submitted, and passes an empty string as the third argument.
        SettingMerchantInfoActivity.start(this,phoneView.getText().toString().trim(), "");
    }

    @Override
    public void checkPhoneFail() {
        closeWaitingDialog();
        XToastUtil.showToast(this, "提交失败");
    }

    @Override
    public void checkIsIntercept() {
        closeWaitingDialog();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveMerchantStatus(MerchantStatus merchantStatus){
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_add_phone;
    }
}
