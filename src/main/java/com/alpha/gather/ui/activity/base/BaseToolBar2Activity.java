/*
 * After the base onCreate, sets the status bar to the e9e8ea colour resource through
 * StatusBarCompat.
 */
package com.alpha.gather.ui.activity.base;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import com.alpha.gather.R;
import com.alpha.gather.utils.StatusBarCompat;

public abstract class BaseToolBar2Activity extends BaseToolBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so this colour is applied after the white one set in
        // BaseActivity.
        StatusBarCompat.compat(this, ContextCompat.getColor(this, R.color.e9e8ea));
    }
}
