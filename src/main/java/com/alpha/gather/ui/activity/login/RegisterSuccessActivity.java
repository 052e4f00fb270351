/*
 * Registration-success screen: initWidget runs the base setup, sets the title, finds the Android
 * and iOS text buttons and registers the activity itself as their click listener, while
 * getLayoutId supplies the layout the base class inflates.
 */
package com.alpha.gather.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

public class RegisterSuccessActivity extends BaseToolBarActivity  implements View.OnClickListener {

    protected TextView btAndroid;
    protected TextView btIos;

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("注册成功");
        btAndroid = (TextView) findViewById(R.id.bt_android);
        btAndroid.setOnClickListener(this);
        btIos = (TextView) findViewById(R.id.bt_ios);
        btIos.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register_sucess;
    }


}
