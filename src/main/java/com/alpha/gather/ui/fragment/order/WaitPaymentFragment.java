/*
 * Shows an unpaid order on top of the base order-detail screen and drives payment for it. Tapping
 * pay opens a waiting dialog and asks OrderPayPresenter for the payment detail, keyed by the saved
 * user's id and the order number. The success callback opens PaymentDetailActivity; the failure
 * callback only closes the dialog. A WeChat pay path registers this fragment as the app's pay
 * callback and hands the unified request to WXUtils; call then reports the result. The fragment is
 * also an EventBus subscriber, and closes its activity when an order-status event with status 1 or
 * 2 arrives.
 */
package com.alpha.gather.ui.fragment.order;

import android.view.View;
import android.widget.TextView;

import com.alpha.gather.App;
import com.alpha.gather.R;
import com.alpha.gather.entity.OrderDetail;
import com.alpha.gather.entity.User;
import com.alpha.gather.entity.event.OrderPayEvent;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.contract.order.OrderPayContract;
import com.alpha.gather.mvp.presenter.order.OrderPayPresenter;
import com.alpha.gather.ui.activity.base.BaseActivity;
import com.alpha.gather.ui.activity.order.CancelOrderActivity;
import com.alpha.gather.ui.activity.pay.PaymentDetailActivity;
import com.alpha.gather.utils.SharedPreferenceManager;
import com.alpha.gather.utils.WXUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WaitPaymentFragment extends BaseOrderDetailFragment implements OrderPayContract.View, WXUtils.PayCallback {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_wait_payment;
    }

    TextView cancelOrderView;

    OrderPayPresenter orderPayPresenter;

    @Override
    protected void initWidget(View root) {
        super.initWidget(root);

        // Registration is needed for orderCanceled to receive events; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        orderPayPresenter = new OrderPayPresenter(this);

        orderStatusView.setText("待付款");
    }

    public void cancelOrder() {
        CancelOrderActivity.start(getActivity(), orderItem);
    }

    public void payClick() {
        ((BaseActivity) getActivity()).showWaitingDialog("支付中...", false);

        User user = SharedPreferenceManager.getUser();
        // The numeric user id is turned into a String by concatenating it with "".
        orderPayPresenter.getOnlineOrderPayDetail(user.getSelfId()+"", orderItem.getOrderNum());
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        super.showOrderDetail(orderDetail);
    }

    @Override
    public void laodOrderDetailFail() {
        super.laodOrderDetailFail();
    }

    @Override
    public void showPayOnlineOrder(PlaceOrderResponse response) {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.closeWaitingDialog();

        // The callback must be registered before WeChat is launched so that call receives the
        // result; both call and onDestroy remove it again.
        App.getContext().registerPayCallback(this);
        WechatPayReq wechatPayReq = response.getUnified();
        WXUtils.toWxpay(getActivity(), wechatPayReq);
    }

    @Override
    public void getOnlineOrderPayDetailSuccess(ScanMerchantWrap wrap) {
        PaymentDetailActivity.startFromOrder(getActivity(), wrap.getData());

        ((BaseActivity) getActivity()).closeWaitingDialog();
    }

    @Override
    public void payFail() {
        BaseActivity activity = (BaseActivity) getActivity();
        activity.closeWaitingDialog();
    }

    // 微信支付回调
    @Override
    public void call(int code) {
        ((BaseActivity) getActivity()).closeWaitingDialog();
        App.getContext().unRegisterPayCallback(this);
        // Only code 0 counts as success; any other code shows a failure message and leaves the
        // screen open.
        if (code == 0) {
            // This fragment is still subscribed, so orderCanceled also receives this status-1
            // event and finishes the activity.
            EventBus.getDefault().post(new OrderPayEvent(1)); //支付成功.

            App.getContext().showMessage("支付成功");

            getActivity().finish();
        } else {
            App.getContext().showMessage("支付失败");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void orderCanceled(OrderPayEvent orderPayEvent) {
        // Statuses 1 and 2 both close the host activity; any other status is ignored.
        if (orderPayEvent.getOrderStatus() == 2) {
            getActivity().finish();
        } else if (orderPayEvent.getOrderStatus() == 1) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pay callback here covers a payment flow that never reached call.
        App.getContext().unRegisterPayCallback(this);
        EventBus.getDefault().unregister(this);
        presenter.destroy();
        super.onDestroy();
    }
}
