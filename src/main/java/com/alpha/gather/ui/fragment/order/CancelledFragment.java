/*
 * Order detail page for cancelled orders: it uses its own layout and, after the base setup starts
 * loading, labels the status "Cancelled".
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class CancelledFragment extends BaseOrderDetailFragment {

    TextView orderStatusView;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        orderStatusView.setText("已取消");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_cancelled;
    }
}
