/*
 * Shows a change-phone screen that only sets its title and layout; it binds no views and sends no
 * requests.
 */
package com.alpha.gather.ui.activity.person;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

public class ChangePhoneActivity extends BaseToolBarActivity{

    @Override
    protected void initWidget() {
        super.initWidget();
        setTitle("更改手机号");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone;
    }
}
