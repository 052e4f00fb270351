/*
 * Adds a back button and a title to BaseActivity: back() hides the keyboard and finishes, and
 * setTitle writes into titleView.
 */
package com.alpha.gather.ui.activity.base;

import android.widget.ImageView;
import android.widget.TextView;

import com.alpha.gather.utils.ViewsUtil;

public abstract class BaseToolBarActivity extends BaseActivity {
    ImageView backView;
    TextView titleView;

    public void back() {
        ViewsUtil.closeSoftInput(this);
        finish();
    }

    public void setTitle(String title) {
        // titleView is null before injection and after reset, so call this only after
        // setContentView.
        titleView.setText(title);
    }
}
