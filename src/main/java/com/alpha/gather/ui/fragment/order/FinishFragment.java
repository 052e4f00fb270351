/*
 * Order detail page for finished orders: it uses its own layout and, after the base setup starts
 * loading, labels the status "Finished".
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;

public class FinishFragment extends BaseOrderDetailFragment {

    TextView orderStatusView;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        orderStatusView.setText("完成");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_finish;
    }

}
