/*
 * Inflates the fail-type points layout; its only setup is the inherited read of the IntegralItem
 * argument.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;

import com.alpha.gather.R;

public class FailTypeFragment extends BaseIntegralDetailFragment {


    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_fail;
    }


}
