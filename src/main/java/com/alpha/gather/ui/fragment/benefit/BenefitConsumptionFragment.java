/*
 * Shows the benefit item's point type name in the fragment_integral_consumption layout.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class BenefitConsumptionFragment extends BaseBenefitsDetailFragment{


    TextView nameView;

    public BenefitConsumptionFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_consumption;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // By this line the superclass chain has already injected nameView and read benefitItem.
        nameView.setText(benefitItem.getPointTypeName());
    }


}
