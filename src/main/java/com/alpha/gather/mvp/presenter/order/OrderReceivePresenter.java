/*
 * Confirms receipt of an online order through OrderModel.receiptOnlineOrder and tells the view how
 * it went. A status of 200 passes the string body to showReceiveOrder; a thrown error and any
 * other status both call loadRequestFail.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderReceiveContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class OrderReceivePresenter extends BasePresenter<OrderReceiveContract.View> implements OrderReceiveContract.Presenter {

     OrderModel orderModel = new OrderModel();

    public OrderReceivePresenter(OrderReceiveContract.View view) {
        super(view);
    }

    @Override
    public void receiptOnlineOrder(String orderNo) {
        addSubscription(
        orderModel.receiptOnlineOrder(orderNo, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                view.loadRequestFail();
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                // The attach check comes first so that no view method runs once isViewAttach is
                // false, whichever branch would follow.
                if(!isViewAttach()) return;
                if (stringBaseResponse.getStatus() == 200) {
                    view.showReceiveOrder(stringBaseResponse.getBody());
                } else {
                    view.loadRequestFail();
                }

            }
        }));
    }
}
