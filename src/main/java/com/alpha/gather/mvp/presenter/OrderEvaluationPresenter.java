/*
 * Submits a star rating and a text comment for an online order through OrderModel, then reports
 * the outcome to the view. The Observer given to addSubscription checks isViewAttach before each
 * view call. A 200 status passes the String body to showPayOrderE, while any other status or a
 * thrown error calls commentFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderEvaluationContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class OrderEvaluationPresenter extends BasePresenter<OrderEvaluationContract.View> implements OrderEvaluationContract.Presenter {
    OrderModel orderModel = new OrderModel();

    public OrderEvaluationPresenter(OrderEvaluationContract.View view) {
        super(view);
    }

    @Override
    public void commentOnlineOrder(String orderId, String orderStar, String orderContent) {
        // orderStar is passed on as the String it arrives as, with no range or format check here.
        addSubscription(orderModel.commentOnlineOrder(orderId, orderStar, orderContent, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.commentFail();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showPayOrderE(response.getBody());
                        break;
                    default:
                        view.commentFail();
                        break;
                }
            }
        }));
    }
}
