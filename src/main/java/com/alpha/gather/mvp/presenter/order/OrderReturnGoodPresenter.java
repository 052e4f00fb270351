/*
 * Submits a return request for an online order, with a reason id, a description and an image list
 * string, through OrderModel and reports the result. Status 200 passes the body to showOrder;
 * errors and other statuses call loadRequestFail.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderReturnGoodContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class OrderReturnGoodPresenter  extends BasePresenter<OrderReturnGoodContract.View> implements OrderReturnGoodContract.Presenter{

    OrderModel orderModel = new OrderModel();


    public OrderReturnGoodPresenter(OrderReturnGoodContract.View view) {
        super(view);
    }
    @Override
    public void returnOnlineOrder(String orderNo, String reasonId, String refundDesc, String imgList) {
        addSubscription(
        orderModel.returnOnlineOrder(orderNo, reasonId, refundDesc, imgList, new Observer<BaseResponse<String>>() {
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
                if(!isViewAttach()) return;
                if (stringBaseResponse.getStatus() == 200) {
                    view.showOrder(stringBaseResponse.getBody());
                } else {
                    view.loadRequestFail();
                }
            }
        }));
    }
}
