/*
 * Shows an order whose goods were returned, reusing the base order-detail screen with a fixed
 * status text "已退货".
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class WaitReturnedGoodsFragment extends BaseOrderDetailFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_confirm_return_goods;
    }

    TextView orderStatusView;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        orderStatusView.setText("已退货");
    }
}
