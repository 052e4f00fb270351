/*
 * Lets the user bind a mobile number: first request a verification code, then submit the number
 * together with that code. Both clicks check the number the same way: trimmed, exactly 11
 * characters, and accepted by PhoneUtil.isMobileNO. A code request starts a countdown that keeps
 * the request row disabled until it ends. A bind request shows a waiting dialog until
 * BindPhonePresenter answers through bindSuccess or bindFail. On success the returned user's id,
 * token and record are saved and the main screen replaces this one. Leaving through back opens the
 * login screen instead.
 */
package com.alpha.gather.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.mvp.contract.BindPhoneContract;
import com.alpha.gather.mvp.contract.VerifyCodeContract;
import com.alpha.gather.mvp.presenter.BindPhonePresenter;
import com.alpha.gather.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;

public class BindPhoneActivity extends BaseToolBarActivity implements BindPhoneContract.View, VerifyCodeContract.View {

    VerifyCodePresenter verifyCodePresenter;
    BindPhonePresenter bindPhonePresenter;

    EditText phoneView;
    EditText inputVeriCodeView;
    LinearLayout llVerifCodeView;
    TextView getVeriCodeView;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, BindPhoneActivity.class));
    }


    /**
     * Countdown for the code-request row. Each request replaces it, and onDestroy cancels it.
     */
    private CountDownTimer timer;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("绑定手机号");
        verifyCodePresenter = new VerifyCodePresenter(this);
        bindPhonePresenter = new BindPhonePresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }


    /**
     * Back opens the login screen first, then lets the base class handle back.
     */
    @Override
    public void back() {
        LoginActivity.start(BindPhoneActivity.this);
        super.back();
    }

    /**
     * The system back key takes the same route as the toolbar back.
     */
    @Override
    public void onBackPressed() {
        back();
    }


    public void bindPhoneClick() {
        String phone = phoneView.getText().toString().trim();
        String verifyCode = inputVeriCodeView.getText().toString().trim();
        // An empty number and a wrong length share one message. A number with 11 characters must
        // still pass isMobileNO.
        if (phone == null || phone.equals("")) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        } else if (phone.length() != 11) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(phone)){
            App.getContext().showMessage("手机号码格式不正确");
            return;
        }
        // The code is only checked for being non-empty here.
        if (verifyCode == null || verifyCode.equals("")) {
            App.getContext().showMessage("请输入验证码");
            return;
        }
        // The dialog is not cancelable, so it stays up until bindSuccess or bindFail closes it.
        showWaitingDialog("加载中...", false);
        bindPhonePresenter.bindPhoneNum(phone, verifyCode);
    }

    public void clickerifCodeView() {
        String phone = phoneView.getText().toString().trim();
        if (phone == null || phone.equals("")) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        } else if (phone.length() != 11) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(phone)){
            App.getContext().showMessage("手机号码格式不正确");
            return;
        }
        // The countdown starts as soon as the request is sent, not when a code arrives.
        verifyCodePresenter.getVerifyCode(phone);
        startCountDown();
    }


    private void startCountDown() {
        // 60500 ms with 1000 ms ticks: the first tick sees about 60500 ms left. Integer division
        // gives 60500 / 1000 = 60, and (int)(60 + 0.1) = 60, so the label starts at "(60 s)" and
        // drops by one each second.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                double time = millisUntilFinished / 1000;
                getVeriCodeView.setText("(" + (int) (time + 0.1) + " s)");
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        // The row stays disabled until onFinish calls enableVerifCode.
        llVerifCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (timer != null) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {
        // Views are only touched while mIsDestroy is false.
        if (!mIsDestroy) {
            getVeriCodeView.setText("获取验证码");
            llVerifCodeView.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is cancelled before base teardown, so no tick or onFinish updates this screen
        // afterwards; both presenters are also destroyed here.
        cancelTimer();
        if (verifyCodePresenter != null) {
            verifyCodePresenter.destroy();
        }
        if (bindPhonePresenter != null) {
            bindPhonePresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void bindSuccess(User user) {
        closeWaitingDialog();
        if (user == null) {
            App.getContext().showMessage("绑定手机失败");
            return;
        }
        // The alias is the self id as text; for example, 42 becomes "42".
        App.getContext().setAlias(user.getSelfId() + "");
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);

        MainActivity.launch(this);
        // Finishing removes this screen, so back from the main screen does not return here.
        this.finish();
    }

    @Override
    public void bindFail() {
        closeWaitingDialog();
    }
}
