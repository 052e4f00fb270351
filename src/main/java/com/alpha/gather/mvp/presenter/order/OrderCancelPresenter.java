/*
 * Asks OrderModel to cancel an online order with a reason and reports the outcome to the attached
 * view. The observer turns both a thrown error and any response whose status is not 200 into
 * cancelFail, so the view cannot tell a transport error from a rejected cancel.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderCancelContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class OrderCancelPresenter extends BasePresenter<OrderCancelContract.View> implements OrderCancelContract.Presenter {

    OrderModel orderModel = new OrderModel();

    public OrderCancelPresenter(OrderCancelContract.View view) {
        super(view);
    }

    @Override
    public void cancelOnlineOrder(String orderNo, String reason) {
        addSubscription(orderModel.cancelOnlineOrder(orderNo, reason, new Observer<BaseResponse<String>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.cancelFail();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                // Skips the view when isViewAttach reports false; only a status of exactly 200
                // passes the body to showOrderSuccess.
                if (!isViewAttach()) return;
                if (response.getStatus() == 200) {
                    view.showOrderSuccess(response.getBody());
                } else {
                    view.cancelFail();
                }
            }
        }));
    }
}
