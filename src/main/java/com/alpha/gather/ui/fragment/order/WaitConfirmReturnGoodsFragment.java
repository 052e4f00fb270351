/*
 * Order detail screen whose layout and status label mark an order as waiting for return
 * confirmation; everything else comes from BaseOrderDetailFragment.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class WaitConfirmReturnGoodsFragment extends BaseOrderDetailFragment {


    TextView orderStatusView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_confirm_return_goods;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        orderStatusView.setText("待确认退货");
    }
}
