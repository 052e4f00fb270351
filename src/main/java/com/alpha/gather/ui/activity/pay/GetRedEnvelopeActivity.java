/*
 * Shows a screen whose only behaviour is supplying its layout to the toolbar base activity.
 */
package com.alpha.gather.ui.activity.pay;

import com.alpha.gather.R;
import com.alpha.gather.ui.activity.base.BaseToolBarActivity;

public class GetRedEnvelopeActivity extends BaseToolBarActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_get_red_envelope;
    }
}
