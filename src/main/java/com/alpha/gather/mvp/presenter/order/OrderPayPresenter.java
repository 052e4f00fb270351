/*
 * Drives paying for an online order through PayModel: payOnlineOrder sends an order number and
 * gets back a PlaceOrderResponse, and getOnlineOrderPayDetail fetches a ScanMerchantWrap for an
 * order and flow number. Both calls share one failure callback, payFail, which fires on a thrown
 * error or any status other than 200, so that callback alone does not tell the view which request
 * failed. Neither method waits for or calls the other; any order between them is up to the caller.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderPayContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class OrderPayPresenter extends BasePresenter<OrderPayContract.View> implements OrderPayContract.Presenter {


    PayModel payModel = new PayModel();

    public OrderPayPresenter(OrderPayContract.View view) {
        super(view);
    }

    @Override
    public void payOnlineOrder(long orderNo) {
        addSubscription(payModel.payOnlineOrder(orderNo,new Observer<BaseResponse<PlaceOrderResponse>>() {

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                if(response.getStatus() == 200){
                    view.showPayOnlineOrder(response.getBody());
                }
                else{
                    view.payFail();
                }

            }

            @Override
            public void onCompleted() {

            }
        }));

    }

    @Override
    public void getOnlineOrderPayDetail(String orderNo, String flowNo) {
        // Needs both orderNo and flowNo; on status 200 the body goes to
        // getOnlineOrderPayDetailSuccess.
        addSubscription(payModel.getOnlineOrderPayDetail(orderNo, flowNo, new Observer<BaseResponse<ScanMerchantWrap>>() {

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantWrap> response) {
                if (!isViewAttach()) return;
                if(response.getStatus() == 200){
                    view.getOnlineOrderPayDetailSuccess(response.getBody());
                }
                else{
                    view.payFail();
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
