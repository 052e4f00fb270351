/*
 * Shows the red-packet layout with no behaviour beyond BaseFragment's own setup.
 */
package com.alpha.gather.ui.fragment.pay;

import android.view.View;

import com.alpha.gather.R;
import com.alpha.gather.ui.fragment.base.BaseFragment;

public class RedpacketFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_red_packet;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }
}
