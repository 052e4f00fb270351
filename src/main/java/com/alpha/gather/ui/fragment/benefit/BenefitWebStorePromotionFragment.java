/*
 * Fills the web store promotion detail layout: after the base class's initWidget runs, nameView
 * shows the inherited benefitItem's point type name and transIntegralView a fixed label.
 */
package com.alpha.gather.ui.fragment.benefit;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class BenefitWebStorePromotionFragment extends BaseBenefitsDetailFragment {
    TextView nameView;
    TextView transIntegralView;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        nameView.setText(benefitItem.getPointTypeName());
        transIntegralView.setText("转化佣金数");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_integral_web_store_promotion;
    }
}
