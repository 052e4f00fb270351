/*
 * Shows the benefit item's point type name in the fragment_integral_district_generation layout.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class BenefitDistrictGenerationFragment extends BaseBenefitsDetailFragment{


    TextView nameView;

    public BenefitDistrictGenerationFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_district_generation;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // By this line the superclass chain has already injected nameView and read benefitItem.
        nameView.setText(benefitItem.getPointTypeName());
    }


}
