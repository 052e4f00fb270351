/*
 * Order detail screen for an order awaiting evaluation: the evaluate button opens
 * MerchantEvaluationActivity with the order, and a comment-success event closes the hosting
 * activity.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.ui.activity.order.MerchantEvaluationActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitEvaluateFragment extends BaseOrderDetailFragment {


    TextView orderStatusView;
    TextView goEvaluateView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_wait_evaluate;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // Registered here and unregistered in onDestroy, so commentSuccess hears events only while
        // the fragment is alive.
        EventBus.getDefault().register(this);
        orderStatusView.setText("待评价");
    }

    public void setGoEvaluate() {
        MerchantEvaluationActivity.start(getActivity(), orderItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void commentSuccess(OrderPayEvent orderPayEvent) {
        // Only status 5, marked as comment success in OrderFragment, finishes the activity.
        if (orderPayEvent.getOrderStatus() == 5) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
