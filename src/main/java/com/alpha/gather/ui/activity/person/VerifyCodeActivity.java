/*
 * Checks a code sent to the stored user's phone before opening SettingPayPasswordActivity.
 * initWidget creates two presenters with this activity as their view and shows the phone number
 * through PhoneUtil.hidePhone. Tapping the get-code view asks VerifyCodePresenter to send a code
 * and starts a countdown that disables that view. save asks CheckVerifyCodePresenter to check a
 * non-empty code behind a waiting dialog, and the contract callbacks close the dialog. On success
 * the callbacks open the next screen and close this one. onDestroy releases both presenters and
 * cancels the timer.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.mvp.contract.CheckVerifyCodeContract;
import com.alpha.gather.mvp.contract.VerifyCodeContract;
import com.alpha.gather.mvp.presenter.verifycode.CheckVerifyCodePresenter;
import com.alpha.gather.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.XToastUtil;

/**
 * 用户验证验证码界面
 */

public class VerifyCodeActivity extends BaseToolBarActivity implements VerifyCodeContract.View, CheckVerifyCodeContract.View {

    //确定按钮
    Button saveBtn;
    /**
     * 手机号提示
     */
    TextView phoneView;
    /**
     * 验证码输入框
     */
    EditText inputVeriCodeView;
    /**
     * Its text shows the countdown while a code is pending, and it is disabled until the timer
     * finishes.
     */
    TextView getVeriCodeView;


    String phone = "";

    private CountDownTimer timer;

    VerifyCodePresenter verifyCodePresenter;
    CheckVerifyCodePresenter checkVerifyCodePresenter;

    /**
     * 启动VerifyCodeActivity
     *
     * @param activity 发起跳转的Activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        verifyCodePresenter = new VerifyCodePresenter(this);
        checkVerifyCodePresenter = new CheckVerifyCodePresenter(this);
        setTitle("设置支付密码");
        saveBtn.setText("确定");
        // getUser() must return a user here, or this line throws a NullPointerException before the
        // screen is filled.
        phone = SharedPreferenceManager.getUser().getPhoneNum();
        phoneView.setText("向手机号码" + PhoneUtil.hidePhone(phone) + "发送验证码");

    }

    public void save() {
        // Trimming makes whitespace-only input count as empty, so it gets the prompt toast and no
        // request.
        String inputCode = inputVeriCodeView.getText().toString().trim();
        if (TextUtils.isEmpty(inputCode)) {
            XToastUtil.showToast(this, "请输入验证码");
        } else {
            showWaitingDialog("校验中...", false);
            checkVerifyCodePresenter.checkVerifyCode(phone, inputCode);
        }
    }

    public void gtVeriCodeVClick() {
        phoneView.setText("已向手机号码" + PhoneUtil.hidePhone(phone) + "发送验证码");
        verifyCodePresenter.getVerifyCode(phone);
        // The countdown starts right after the request is issued, without waiting for its result.
        startCountDown();

    }

    /**
     * 开启获取验证码倒计时操作
     */
    private void startCountDown() {
        // Integer division truncates the remaining milliseconds, and adding 0.1 then casting back
        // to int keeps that value. For example, 59998 ms shows "(59 s)". The extra 500 ms in the
        // total makes the first tick show 60.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long l) {

                double time = (double) (l / 1000) + 0.1;//忽略几毫秒误差

                String millisUntilFinish = "(" + (int) time + " s)";
                getVeriCodeView.setText(millisUntilFinish);
            }


            @Override
            public void onFinish() {
                enableVerifCode();
            }
        }.start();
        // Disabling after start prevents a second request until onFinish re-enables the view.
        getVeriCodeView.setEnabled(false);
    }

    /**
     * 取消倒计时
     */
    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 获取验证码控件可用
     */
    private void enableVerifCode() {
        // Skips view updates when the activity is already destroyed.
        if (!mIsDestroy) {
            getVeriCodeView.setText("重新获取验证码");
            getVeriCodeView.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Presenters are released and the timer cancelled before the base onDestroy, so no
        // callback arrives after teardown.
        verifyCodePresenter.destroy();
        checkVerifyCodePresenter.destroy();
        cancelTimer();
        super.onDestroy();

    }


    /**
     * Finishing after starting the next screen removes this screen from the back stack.
     */
    @Override
    public void checkVerifyCodeSucess(String msg) {
        closeWaitingDialog();
        SettingPayPasswordActivity.start(this);
        finish();
    }

    @Override
    public void checkVerifyCodeFail() {
        closeWaitingDialog();
    }
}
