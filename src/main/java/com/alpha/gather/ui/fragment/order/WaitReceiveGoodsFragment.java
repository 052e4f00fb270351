/*
 * Shows an order awaiting receipt, with status text "待收货". Confirming receipt opens a waiting
 * dialog and sends the order id to OrderReceivePresenter. On success it posts an OrderPayEvent
 * with status 3 and finishes the activity; on failure it closes the dialog and shows an error. The
 * return-goods button opens ReturnGoodsActivity.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.mvp.contract.order.OrderReceiveContract;
import com.alpha.gather.mvp.presenter.order.OrderReceivePresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.order.ReturnGoodsActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitReceiveGoodsFragment extends BaseOrderDetailFragment implements OrderReceiveContract.View {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_wait_receive_goods;
    }

    TextView orderStatusView;

    TextView returnGoodsView;

    OrderReceivePresenter orderReceivePresenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Needed for returnGoodsSuccess to be called; onDestroy unregisters.
        EventBus.getDefault().register(this);

        orderReceivePresenter = new OrderReceivePresenter(this);

        orderStatusView.setText("待收货");
    }

    public void confirmReturnClick() {
        BaseActivity activity = (BaseActivity) getActivity();
        // showReceiveOrder or loadRequestFail closes this dialog.
        activity.showWaitingDialog("加载中...", false);
        orderReceivePresenter.receiptOnlineOrder(orderItem.getId());
    }

    public void returnGoods() {
        ReturnGoodsActivity.start(getActivity(), orderItem);
    }

    @Override
    public void showReceiveOrder(String msgResult) {
        BaseActivity activity = (BaseActivity) getActivity();

        activity.closeWaitingDialog();

        App.getContext().showMessage("确认收货成功");

        // Status 3 does not match this fragment's own subscriber, which only acts on 4, so the
        // activity is finished directly below.
        EventBus.getDefault().post(new OrderPayEvent(3));

        activity.finish();
    }

    @Override
    public void loadRequestFail() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.closeWaitingDialog();
        App.getContext().showMessage("请求失败");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void returnGoodsSuccess(OrderPayEvent orderPayEvent) {
        // Only status 4 closes the activity; other statuses, including the 3 posted above, are
        // ignored.
        if(orderPayEvent.getOrderStatus() == 4) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
