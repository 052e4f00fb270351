/*
 * Registration screen with a phone field, a code field and two buttons. The code button validates
 * the phone and starts a 60-second countdown on itself, and the next button opens
 * RegisterSuccessActivity. Both buttons reach onNextClick through the view injector.
 */
package com.alpha.gather.ui.activity.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;
import com.alpha.gather.ui.view.ClearEditText;
import com.alpha.gather.utils.IntentUtil;
import com.alpha.gather.utils.PhoneUtil;
import com.alpha.gather.utils.XToastUtil;

public class RegisterShareActivity extends BaseToolBarActivity {

    ClearEditText etMobile;
    ClearEditText etCode;
    TextView btCode;
    TextView btNext;

    private CountDownTimer timer;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_regiseter_share;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("欢迎注册星河汇会员");
    }


    /**
     * Validation matches LoginActivity: empty, length other than 11, then PhoneUtil.isMobileNO.
     * Each failure shows a toast and returns before the countdown, and ids other than bg_code and
     * bt_next fall through the switch unhandled.
     */
    public void onNextClick(View v) {
        switch (v.getId()) {
            case R.id.bg_code:
                String phone = etMobile.getText().toString().trim();
                if (phone == null || phone.equals("")) {
                    XToastUtil.showToast(this, "请输入11位手机号");
                    return;
                }
                if (phone.length() != 11) {
                    XToastUtil.showToast(this, "请输入11位手机号");
                    return;
                }
                if (!PhoneUtil.isMobileNO(phone)) {
                    XToastUtil.showToast(this, "手机号码格式不正确");
                    return;
                }
                startCountDown();
                break;
            case R.id.bt_next:
                IntentUtil.redirectToNextActivity(this, RegisterSuccessActivity.class);
                break;
        }

    }

    private void startCountDown() {
        // Uses the same 60500 ms timing as LoginActivity, so the label starts at "(60 s)". On
        // finish the button is relabelled and re-enabled unless mIsDestroy is set.
        timer = new CountDownTimer(60500, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String lastTime = "(" + (int) (((millisUntilFinished / 1000) + 0.1)) + " s)";
                btCode.setText(lastTime);
            }

            @Override
            public void onFinish() {
                if (!mIsDestroy) {
                    btCode.setText("重新获取");
                    btCode.setEnabled(true);
                }
            }
        };
        timer.start();
        // Disabled for the countdown, blocking repeat taps until onFinish.
        btCode.setEnabled(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to btCode after destruction.
        if (null != timer) {
            timer.cancel();
        }
    }
}
