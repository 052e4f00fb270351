/*
 * Benefit detail page that only supplies fragment_benefit_cash_out as its layout; its initWidget
 * adds nothing to the superclass's loading of benefitItem.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;

import com.alpha.gather.R;

public class BenefitCashOutFragment extends BaseBenefitsDetailFragment{


    public BenefitCashOutFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_benefit_cash_out;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
    }


}
