/*
 * Final screen of the payment flow. The back view, any key press and the "know" button all start
 * PromotionCenterActivity in a cleared task with the extra "tag", then finish this screen. This
 * drops the earlier form, confirmation and payment screens from the back stack.
 */
package com.alpha.gather.ui.activity.circle;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

public class PaySuccessActivity extends BaseToolBarActivity implements View.OnClickListener {
    protected TextView btKnow;
    protected TextView tvRecommend;
    protected TextView btAndroid;
    protected TextView btIos;
    protected LinearLayout linRecommend;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("支付成功");
        initView();
    }

    /**
     * The Android and iOS buttons get this class as their listener, but onClick handles only
     * bt_know, so their clicks do nothing.
     */
    public void initView(){
        btKnow = (TextView) findViewById(R.id.bt_know);
        btKnow.setOnClickListener(this);
        tvRecommend = (TextView) findViewById(R.id.tv_recommend);
        btAndroid = (TextView) findViewById(R.id.bt_android);
        btAndroid.setOnClickListener(this);
        btIos = (TextView) findViewById(R.id.bt_ios);
        btIos.setOnClickListener(this);
        linRecommend = (LinearLayout) findViewById(R.id.lin_recommend);


    }

    @Override
    public void back() {
        Intent intent = new Intent(this, PromotionCenterActivity.class);
        // NEW_TASK combined with CLEAR_TASK clears the existing task before
        // PromotionCenterActivity starts.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("tag", "tag");
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intent intent = new Intent(this, PromotionCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("tag", "tag");
        startActivity(intent);
        finish();
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_sucess;
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_know:
                Intent intent = new Intent(this, PromotionCenterActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.putExtra("tag", "tag");
                startActivity(intent);
                finish();
                break;
        }
    }
}
