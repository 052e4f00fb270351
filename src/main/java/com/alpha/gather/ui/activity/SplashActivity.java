/*
 * Entry screen that first gets runtime permissions through SplashActivityPermissionsDispatcher and
 * then routes on the stored user after a 1.5 second timer. With no stored user or no phone number
 * it opens login. With an openId or an aliUserId it opens the main screen; otherwise it opens
 * BindWechatActivity. It finishes itself after routing, or straight away when permissions are
 * refused.
 */
package com.alpha.gather.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.User;
import com.alpha.gather.ui.activity.login.BindWechatActivity;
import com.alpha.gather.ui.activity.login.LoginActivity;
import com.alpha.gather.utils.SharedPreferenceManager;

import permissions.dispatcher.PermissionRequest;

/**
 * 项目入口
 */
public class SplashActivity extends AppCompatActivity {
    /**
     * Created in onCreate but started only once the permissions are granted. It is cancelled in
     * onDestroy so that no routing happens after the activity is gone.
     */
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Runs 1500 ms in total. The ticks every 1000 ms do nothing, so only onFinish matters.
        timer = new CountDownTimer(1500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                User user = SharedPreferenceManager.getUser();
                if (user == null) {
                    LoginActivity.start(SplashActivity.this);
                } else {
                    if (TextUtils.isEmpty(user.getPhoneNum())) {
                        LoginActivity.start(SplashActivity.this);
                    } else if (!(TextUtils.isEmpty(user.getOpenId()) && TextUtils.isEmpty(user.getAliUserId()))) {
                        MainActivity.launch(SplashActivity.this);
                    } else {
                        BindWechatActivity.start(SplashActivity.this);
                    }
                }
                finish();
            }
        };
        // Starts the timer at once when all permissions are already held; otherwise it asks and
        // waits for the result callback.
        SplashActivityPermissionsDispatcher.requestPermissionsWithPermissionCheck(this);
    }

    /**
     * The dispatcher calls this once permissions are granted; it only starts the timer.
     */
    public void requestPermissions() {
        timer.start();
    }

    /**
     * Shows a dialog that cannot be dismissed by tapping outside it. OK asks for the permissions
     * again; Cancel cancels the request and ends on the denial message and finish.
     */
    public void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this)
                .setMessage(getString(R.string.app_name) + getString(R.string.permission_request_permission_tips))
                .setPositiveButton(R.string.dialog_btn_ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.proceed();
                    }
                })
                .setNegativeButton(R.string.dialog_btn_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        request.cancel();
                        App.getContext().showMessage(R.string.permission_denied);
                        SplashActivity.this.finish();
                    }
                })
                .setCancelable(false)
                .show();
    }

    public void permissionDenied() {
        App.getContext().showMessage(R.string.permission_denied);
        SplashActivity.this.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which continues to the timer or to
        // permissionDenied.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        if (timer != null)
            timer.cancel();
        super.onDestroy();
    }
}
