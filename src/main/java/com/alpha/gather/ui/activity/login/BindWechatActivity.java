/*
 * Screen opened after a phone login when the account has an empty openId. Tapping bindView checks
 * that WeChat is installed and starts a WeChat login; the resulting code arrives as a
 * WechatLoginEvent on the event bus and is sent through BindWechatPresenter, and bindWxSuccess or
 * bindWxFail finish the round. bindView stays disabled from the tap until one of those two
 * callbacks, and leaving by back reopens LoginActivity.
 */
package com.alpha.gather.ui.activity.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.WechatLoginEvent;
import com.alpha.gather.mvp.contract.BindWechatContract;
import com.alpha.gather.mvp.presenter.BindWechatPresenter;
import com.alpha.gather.ui.activity.MainActivity;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;
import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindWechatActivity extends BaseToolBarActivity implements BindWechatContract.View {

    TextView bindView;

    BindWechatPresenter bindWechatPresenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, BindWechatActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_wechat;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        // Paired with the unregister in onDestroy; without it getUserInfo never receives the
        // WeChat code.
        EventBus.getDefault().register(this);
        bindWechatPresenter = new BindWechatPresenter(this);
        setTitle("绑定微信");
        // throttleFirst lets the first tap through and drops any further taps within the next
        // second.
        RxView.clicks(bindView)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(aVoid -> {
                    bindWecht();
                });
    }

    @Override
    public void back() {
        LoginActivity.start(this);
        super.back();
    }

    @Override
    public void onBackPressed() {
        back();
    }

    public void bindWecht() {
        if (WXUtils.initWechat(this).isWXAppInstalled()) {
            // Stays disabled until bindWxSuccess or bindWxFail re-enables it, so a second WeChat
            // login cannot start meanwhile.
            bindView.setEnabled(false);
            WXUtils.wxLogin(this);
        }else{
            App.getContext().showMessage("您还未安装微信客户端");
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getUserInfo(WechatLoginEvent wechatLoginEvent) {
        String code = wechatLoginEvent.getCode();
        // Both bindWxSuccess and bindWxFail close this dialog.
        showWaitingDialog("加载中...", false);
        bindWechatPresenter.bindWx(code);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void bindWxSuccess(User user) {
        closeWaitingDialog();
        // A null user counts as a failed bind: a message is shown, the button is re-enabled and
        // the screen stays open.
        if (user == null) {
            App.getContext().showMessage("绑定失败");
            bindView.setEnabled(true);
            return;
        }
        // The session is stored the same way as a normal login before MainActivity opens and this
        // screen finishes.
        App.getContext().setAlias("" + user.getSelfId());
        SharedPreferenceManager.saveSelfId(user.getSelfId());
        SharedPreferenceManager.saveToken(user.getToken());
        SharedPreferenceManager.saveUser(user);
        MainActivity.launch(this);
        bindView.setEnabled(true);
        finish();
    }

    @Override
    public void bindWxFail() {
        closeWaitingDialog();
        bindView.setEnabled(true);
    }
}
