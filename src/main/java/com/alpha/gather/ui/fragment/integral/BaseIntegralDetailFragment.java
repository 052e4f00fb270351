/*
 * Base for points-record detail screens: initWidget reads the IntegralItem passed under
 * "INTEGRAL_ITEM", so subclasses can use integralItem after calling super.initWidget.
 */
package com.alpha.gather.ui.fragment.integral;

import android.view.View;

import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.ui.fragment.base.BaseFragment;

public abstract class BaseIntegralDetailFragment extends BaseFragment {

    protected IntegralItem integralItem;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        integralItem = (IntegralItem) getArguments().getSerializable("INTEGRAL_ITEM");
    }

}
