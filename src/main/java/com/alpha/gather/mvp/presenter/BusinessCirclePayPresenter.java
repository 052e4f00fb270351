/*
 * Handles payment for a trading area order through PayModel. orderInfo fetches the order summary
 * by order number. getPayStartMsg asks the server for a unified order on an order id and passes
 * the resulting PlaceOrderResponse to the view. The presenter does not link the two calls or keep
 * state between them, so the view supplies the right identifier to each. Each call has its own
 * fail callback.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.BusinessCircleOrderInfoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BusinessCirclePayContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class BusinessCirclePayPresenter extends BasePresenter<BusinessCirclePayContract.View> implements BusinessCirclePayContract.Presenter {

    /**
     * The only model used; both requests go through it, and each subscription is registered with
     * addSubscription.
     */
    PayModel payModel = new PayModel();

    public BusinessCirclePayPresenter(BusinessCirclePayContract.View view) {
        super(view);
    }

    @Override
    public void orderInfo(String orderNumber) {
        // Keyed by order number, which is a different identifier from the order id taken by
        // getPayStartMsg.
        addSubscription(payModel.getTradingAreaOrderInfo(orderNumber, new Observer<BaseResponse<BusinessCircleOrderInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                // Drops the error when the view has been detached.
                if (isViewAttach() == false) {
                    return;
                }
                view.orderInfoFail();
            }

            @Override
            public void onNext(BaseResponse<BusinessCircleOrderInfoEntity> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // Only status 200 delivers the order entity. Any other status is reported through
                // orderInfoFail, like an exception.
                if (response.getStatus() == 200) {
                    view.orderInfo(response.getBody());
                } else {
                    view.orderInfoFail();
                }
            }
        }));
    }

    @Override
    public void getPayStartMsg(String orderId) {
        // The order id is sent to unifiedTradingAreaOrder, and its response is what the view
        // receives as the pay start message.
        addSubscription(payModel.unifiedTradingAreaOrder(orderId, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

                if (isViewAttach() == false) {
                    return;
                }
                view.getPayStartFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // On status 200 the PlaceOrderResponse body is handed to the view as is. Otherwise
                // getPayStartFail is called, the same as for a thrown error.
                if (response.getStatus() == 200) {
                    view.getPayStartMsg(response.getBody());
                } else {
                    view.getPayStartFail();
                }
            }
        }));
    }

}
