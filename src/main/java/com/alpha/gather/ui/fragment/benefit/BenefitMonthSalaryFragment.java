/*
 * Shows the benefit item's point type name and a fixed label in the fragment_integral_month_salary
 * layout.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class BenefitMonthSalaryFragment extends BaseBenefitsDetailFragment{


    TextView nameView;
    TextView transIntegralView;

    public BenefitMonthSalaryFragment() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_month_salary;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        nameView.setText(benefitItem.getPointTypeName());
        // The label is fixed text set here, not taken from benefitItem.
        transIntegralView.setText("转化收益");
    }


}
