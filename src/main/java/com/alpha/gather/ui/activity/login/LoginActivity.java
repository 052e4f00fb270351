/*
 * Login screen with three routes: phone number plus SMS code through LoginPresenter, WeChat
 * through a WechatLoginEvent code handed to LoginPresenter, and Alipay through
 * AlipayLoginPresenter, whose fetched info string AuthTask turns into an auth code on a background
 * thread. Each successful route stores the user's id, token and user object, registers a push
 * alias, opens MainActivity or a bind screen when the account lacks a linked phone or openId, and
 * finishes. A waiting dialog covers each request until a result callback closes it. onDestroy
 * unregisters the bus, cancels the countdown and destroys the presenters.
 */
package com.alpha.gather.ui.activity.login;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alipay.sdk.app.AuthTask;
import com.alpha.gather.App;
import com.alpha.gather.Constant;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.WechatLoginEvent;
import com.alpha.gather.entity.pay.AuthResult;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.contract.AlipayLoginContract;
import com.alpha.gather.mvp.contract.LoginContract;
import com.alpha.gather.mvp.contract.VerifyCodeContract;
import com.alpha.gather.mvp.presenter.AlipayLoginPresenter;
import com.alpha.gather.mvp.presenter.LoginPresenter;
import com.alpha.gather.mvp.presenter.verifycode.VerifyCodePresenter;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.WebActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseToolBarActivity implements LoginContract.View, VerifyCodeContract.View, AlipayLoginContract.View {
    /**
     * Message.what value tagging the Alipay auth result that the auth thread posts to mHandler.
     */
    private static final int SDK_AUTH_FLAG = 2;

    View backView;
    EditText phoneView;
    EditText inputVeriCodeView;
    LinearLayout llVerifCodeView;
    TextView getVeriCodeView;
    View wechatLoginView;
    View alipayLoginView;
    View btXieYi;
    TextView loginView;

    private LoginPresenter loginPresenter;
    private VerifyCodePresenter verifyCodePresenter;
    private AlipayLoginPresenter alipayLoginPresenter;


    /**
     * Countdown for the verification-code button, kept so onDestroy can cancel it.
     */
    private CountDownTimer timer;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity Context such as the
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }


    @Override
    protected void initWidget() {
        EventBus.getDefault().register(this);
        super.initWidget();
        backView.setVisibility(View.GONE);
        setTitle("用户端登录");
        this.loginPresenter = new LoginPresenter(this);
        this.verifyCodePresenter = new VerifyCodePresenter(this);
        this.alipayLoginPresenter = new AlipayLoginPresenter(this);

        // Prefills the phone number that showLogin saved with setPhone on the last phone login.
        if (!TextUtils.isEmpty(SharedPreferenceManager.getPhone()))
            this.phoneView.setText(SharedPreferenceManager.getPhone());

        // Each button is throttled to one click per second; taps in between are dropped.
        RxView.clicks(loginView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> loginClick());
        RxView.clicks(wechatLoginView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> loginWechat());
        RxView.clicks(alipayLoginView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> alipayLoginViewClick());
    }

    /**
     * Checks the phone in order (empty, length other than 11, then PhoneUtil.isMobileNO), and the
     * first failure shows its message and stops; a 10-digit entry, for example, stops at the
     * length check. Only a passing phone with a non-empty code reaches the presenter.
     */
    public void loginClick() {
        String phone = phoneView.getText().toString().trim();
        String veriCode = inputVeriCodeView.getText().toString().trim();
        if (phone == null || phone.equals("")) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        }
        if (phone.length() != 11) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(phone)) {
            App.getContext().showMessage("手机号码格式不正确");
            return;
        }
        if (veriCode == null || veriCode.equals("")) {
            App.getContext().showMessage("请输入验证码");
            return;
        }
        // showLogin and loginFail are the callbacks that close this dialog.
        showWaitingDialog("登录中...", false);
        loginPresenter.login(phone, veriCode);
    }

    public void loginWechat() {
        if (WXUtils.initWechat(this).isWXAppInstalled()) {
            // Stays disabled until showWxUser or wxloginFail re-enables it, so only one WeChat
            // login runs at a time.
            wechatLoginView.setEnabled(false);
            WXUtils.wxLogin(this);
        } else {
            App.getContext().showMessage("您还未安装微信客户端");
        }

    }

    public void alipayLoginViewClick() {
        // The dialog stays open through the whole Alipay chain (info fetch, AuthTask,
        // loginByAlipay); each failure or intercept step closes it.
        showWaitingDialog("登录中...", false);
        alipayLoginPresenter.getAliAuthInfoStr();
    }

    /**
     * Result of a phone login. A null user ends with a failure message and the screen stays open;
     * otherwise the session is saved, and an account with a non-empty openId goes to MainActivity
     * while one without goes to BindWechatActivity.
     */
    @Override
    public void showLogin(User user) {
        closeWaitingDialog();

        if (user == null) {
            App.getContext().showMessage("登录失败");
            return;
        }
        // Two aliases are set: the App alias uses the bare id and the push alias below prefixes
        // it, e.g. selfId 42 gives "42" and "member42".
        App.getContext().setAlias("" + user.getSelfId());
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        // Only the phone route saves the phone number, which initWidget later uses to prefill the
        // field.
        SharedPreferenceManager.setPhone(user.getPhoneNum());
        if (!(TextUtils.isEmpty(user.getOpenId()))) {
            MainActivity.launch(this);
        } else {
            BindWechatActivity.start(this);
        }
        // Alias registration is asynchronous: success is only logged, failure is ignored, and
        // finish() below does not wait for it.
        PushServiceFactory.getCloudPushService().addAlias("member" + user.getSelfId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("ppp", "showLogin阿里设置别名： " + s);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        finish();
    }

    @Override
    public void loginFail() {
        closeWaitingDialog();
    }

    /**
     * Result of a WeChat login. Unlike showLogin it routes by phone number, sending accounts
     * without one to BindPhoneActivity, and it re-enables wechatLoginView on both the null and
     * success paths.
     */
    @Override
    public void showWxUser(User user) {
        closeWaitingDialog();
        if (user == null) {
            App.getContext().showMessage("微信登录失败");
            wechatLoginView.setEnabled(true);
            return;
        }
        App.getContext().setAlias("" + user.getSelfId());
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        if (!TextUtils.isEmpty(user.getPhoneNum())) {
            MainActivity.launch(this);
        } else {
            BindPhoneActivity.start(this);
        }
        PushServiceFactory.getCloudPushService().addAlias("member" + user.getSelfId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("ppp", "showLogin阿里设置别名： " + s);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        wechatLoginView.setEnabled(true);
        finish();
    }

    @Override
    public void wxloginFail() {
        wechatLoginView.setEnabled(true);
        closeWaitingDialog();
    }


    /**
     * Delivered on the main thread when a WechatLoginEvent is posted; the wait dialog it opens is
     * closed by showWxUser or wxloginFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(WechatLoginEvent wechatLoginEvent) {
        String code = wechatLoginEvent.getCode();
        loginPresenter.loginByWx(code);
        showWaitingDialog("登录中...", false);
    }

    /**
     * Uses the same phone checks as loginClick. Only a valid number requests a code, and the
     * countdown starts right after that call returns.
     */
    public void clickerifCodeView() {
        String phone = phoneView.getText().toString().trim();
        if (phone == null || phone.equals("")) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        }
        if (phone.length() != 11) {
            App.getContext().showMessage("请输入11位手机号");
            return;
        }
        if (!PhoneUtil.isMobileNO(phone)) {
            App.getContext().showMessage("手机号码格式不正确");
            return;
        }
        verifyCodePresenter.getVerifyCode(phone);
        startCountDown();
    }

    public void xieyiClick() {
        WebActivity.start(this, "用户协议", Constant.XEIYI_URL);
    }

    private void startCountDown() {
        // 60500 ms with 1000 ms ticks: a tick at 60480 ms left gives 60480/1000 = 60 by long
        // division, plus 0.1 gives 60.1, cast to 60, shown as "(60 s)". The extra 500 ms keeps the
        // first label at 60 even when the first tick is slightly late.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String lastTime = "(" + (int) (((millisUntilFinished / 1000) + 0.1)) + " s)";
                getVeriCodeView.setText(lastTime);
            }

            @Override
            public void onFinish() {
                enableVerifCode();
            }
        };
        timer.start();
        // Disabled while counting so no new code can be requested; enableVerifCode re-enables it
        // from onFinish.
        llVerifCodeView.setEnabled(false);
    }

    private void cancelTimer() {
        if (null != timer) {
            timer.cancel();
        }
    }

    private void enableVerifCode() {
        // Skips the reset once mIsDestroy is set, so a late onFinish leaves the views alone.
        if (!mIsDestroy) {
            getVeriCodeView.setText("获取验证码");
            llVerifCodeView.setEnabled(true);
        }
    }


    @Override
    protected void onDestroy() {
        // Cancelling the timer stops further onTick and onFinish calls into this screen's views;
        // each presenter is destroyed only if it was created.
        EventBus.getDefault().unregister(this);
        cancelTimer();
        if (null != loginPresenter)
            loginPresenter.destroy();
        if (null != verifyCodePresenter)
            verifyCodePresenter.destroy();
        if (null != alipayLoginPresenter)
            alipayLoginPresenter.destroy();
        super.onDestroy();
    }

    private int msg_v_code = 0;
    // Receives the Alipay auth result posted from the background auth thread
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // msg.obj is the Map returned by AuthTask.authV2. The auth code goes to
                // loginByAlipay only when resultStatus is "9000" and resultCode is "200" together;
                // any other result ends the chain and closes the dialog.
                case SDK_AUTH_FLAG: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        String authCode = authResult.getAuthCode();
                        alipayLoginPresenter.loginByAlipay(authCode);
                    } else {
                        closeWaitingDialog();
                    }
                    break;
                }
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Runs AuthTask.authV2 with the fetched info string on a new thread, because the call blocks
     * until it returns its Map; the result reaches the main thread through mHandler as an
     * SDK_AUTH_FLAG message.
     */
    @Override
    public void getAliAuthInfoStrSuccess(ValueItem value) {
        Runnable authRunnable = new Runnable() {
            @Override
            public void run() {
                AuthTask authTask = new AuthTask(LoginActivity.this);
                Map<String, String> result = authTask.authV2(value.getValue(), true);
                Message msg = new Message();
                msg.what = SDK_AUTH_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread authThread = new Thread(authRunnable);
        authThread.start();
    }

    @Override
    public void getAliAuthInfoStrIntercept() {
        closeWaitingDialog();
    }

    @Override
    public void getAliAuthInfoStrFail() {
        closeWaitingDialog();
    }

    /**
     * Applies the same status and code test as mHandler to a result Map that arrives through the
     * AlipayLoginContract view instead of the local auth thread.
     */
    @Override
    public void authResult(Map<String, String> map) {
        AuthResult authResult = new AuthResult(map, true);
        String resultStatus = authResult.getResultStatus();
        if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
            String authCode = authResult.getAuthCode();
            alipayLoginPresenter.loginByAlipay(authCode);
        } else {
            closeWaitingDialog();
        }
    }

    @Override
    public void authResultFail() {
        closeWaitingDialog();
    }

    /**
     * Result of the Alipay login. Like showWxUser it routes by phone number, but it also shows a
     * success message and has no button to re-enable.
     */
    @Override
    public void showAlipayUser(User user) {
        closeWaitingDialog();
        if (user == null) {
            App.getContext().showMessage("登录失败");
            return;
        }
        App.getContext().setAlias("" + user.getSelfId());
        App.getContext().showMessage("登录成功");
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        if (!TextUtils.isEmpty(user.getPhoneNum())) {
            MainActivity.launch(this);
        } else {
            BindPhoneActivity.start(this);
        }
        PushServiceFactory.getCloudPushService().addAlias("member" + user.getSelfId(), new CommonCallback() {
            @Override
            public void onSuccess(String s) {
                Log.i("ppp", "showLogin阿里设置别名： " + s);
            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        finish();
    }

    @Override
    public void alipayLoginIntercept() {
        closeWaitingDialog();
    }

    /**
     * Unlike alipayLoginIntercept, a failure also shows a login-failed message.
     */
    @Override
    public void alipayLoginFail() {
        closeWaitingDialog();
        App.getContext().showMessage("登录失败");
    }

}
