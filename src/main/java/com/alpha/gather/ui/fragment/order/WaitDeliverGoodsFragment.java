/*
 * Order detail screen for an order awaiting delivery: its cancel button opens CancelOrderActivity
 * with the order, and a cancel event on EventBus closes the hosting activity.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.R;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.ui.activity.order.CancelOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitDeliverGoodsFragment extends BaseOrderDetailFragment {

    TextView orderStatusView;
    TextView cancelOrderView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_wait_deliver_goods;
    }

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);
        // The isRegistered check keeps a repeated initWidget from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this);
        orderStatusView.setText("待发货");
    }


    public void cancelOrder() {
        CancelOrderActivity.start(getActivity(), orderItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCanceled(OrderPayEvent orderPayEvent) {
        // Only status 2, marked as cancel in OrderFragment, finishes the activity; other statuses
        // leave the screen open.
        if (orderPayEvent.getOrderStatus() == 2) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
