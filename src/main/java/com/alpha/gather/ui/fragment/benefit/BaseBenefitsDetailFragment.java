/*
 * Base for benefit detail pages: initWidget reads the BenefitItem stored under the argument key
 * "BENEFIT_ITE", so subclasses that call super.initWidget first can use benefitItem.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;

import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.ui.fragment.base.BaseFragment;

public abstract class BaseBenefitsDetailFragment extends BaseFragment{
    protected BenefitItem benefitItem;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        benefitItem=(BenefitItem)getArguments().getSerializable("BENEFIT_ITE");
    }
}
