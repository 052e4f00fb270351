/*
 * Lets the user set a payment password by typing it twice and then submitting it through
 * PasswordModel. The screen moves between four panels by toggling their visibility: first entry,
 * second entry, success and error. Completion listeners registered in initPass drive the flow. A
 * finished first entry is stored and reveals the second panel. A finished second entry is compared
 * with the first and either shows the error panel or sends the request, whose Observer shows the
 * success or error panel. reInputClick returns to the first panel, and confirm closes the screen.
 */
package com.alpha.gather.ui.activity.person;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import com.alpha.gather.R;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.model.PasswordModel;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.XToastUtil;
import com.dalimao.corelibrary.VerificationCodeInput;

import rx.Observer;

/**
 * 用户设置支付密码界面
 */

public class SettingPayPasswordActivity extends BaseToolBarActivity {
    /**
     * Both start empty rather than null, so the equals comparison in the second listener can never
     * dereference null.
     */
    String firstPassword = "";
    String secondPassword = "";
    LinearLayout llFirstBoxView;
    LinearLayout llSecondBoxView;
    VerificationCodeInput input;
    VerificationCodeInput confirmPasswordView;
    LinearLayout llConfirmView;
    LinearLayout llInerroView;
    /**
     * One model instance per activity sends the setPayPassword request.
     */
    PasswordModel passwordModel=new PasswordModel();

    /**
     * 启动SettingPayPasswordActivity
     *
     * @param activity 发起跳转的Activity
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SettingPayPasswordActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pay_password;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("设置支付密码");
        // initPass dereferences input and confirmPasswordView, so they must already be bound when
        // initWidget runs.
        initPass();
    }

    /**
     * Closes the screen without checking whether the request succeeded.
     */
    public void confirm() {
        finish();
    }

    /**
     * Clears both inputs and shows only the first panel. The stored passwords are not reset here;
     * the next completed entries overwrite them.
     */
    public void reInputClick() {
        input.clear();
        confirmPasswordView.clear();
        llFirstBoxView.setVisibility(View.VISIBLE);
        llSecondBoxView.setVisibility(View.GONE);
        llConfirmView.setVisibility(View.GONE);
        llInerroView.setVisibility(View.GONE);
    }

    private void initPass() {
        input.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                firstPassword = content;
                llFirstBoxView.setVisibility(View.GONE);
                llSecondBoxView.setVisibility(View.VISIBLE);
            }
        });
        confirmPasswordView.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                secondPassword = content;
                // Example: a first entry of "123456" and a second of "123465" show the error
                // panel, and no request is sent.
                if (!firstPassword.equals(secondPassword)) {
                    llFirstBoxView.setVisibility(View.GONE);
                    llSecondBoxView.setVisibility(View.GONE);
                    llConfirmView.setVisibility(View.GONE);
                    llInerroView.setVisibility(View.VISIBLE);
                } else {
                    passwordModel.setPayPassword(secondPassword, new Observer<BaseResponse<String>>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // mIsDestroy comes from the base activity; returning early avoids
                            // touching views after the activity has been destroyed.
                            if (mIsDestroy) {
                                return;
                            }
                            // A failed request shows a toast as well as the error panel. A non-200
                            // status in onNext shows the panel without a toast.
                            XToastUtil.showToast(SettingPayPasswordActivity.this, "密码设置出错");
                            llFirstBoxView.setVisibility(View.GONE);
                            llSecondBoxView.setVisibility(View.GONE);
                            llConfirmView.setVisibility(View.GONE);
                            llInerroView.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onNext(BaseResponse<String> baseResponse) {
                            if (mIsDestroy) {
                                return;
                            }
                            // Only status 200 counts as success; any other status, such as 500,
                            // shows the error panel.
                            if (baseResponse.getStatus() == 200) {
                                llFirstBoxView.setVisibility(View.GONE);
                                llSecondBoxView.setVisibility(View.GONE);
                                llConfirmView.setVisibility(View.VISIBLE);
                                llInerroView.setVisibility(View.GONE);
                                // Records locally that a payment password now exists, and only
                                // after the server reports success.
                                SharedPreferenceManager.setPayPassword(true);
                            } else {
                                llFirstBoxView.setVisibility(View.GONE);
                                llSecondBoxView.setVisibility(View.GONE);
                                llConfirmView.setVisibility(View.GONE);
                                llInerroView.setVisibility(View.VISIBLE);
                            }
                        }
                    });

                }
            }
        });


    }

}
