/*
 * Loads the detail of one online order by order number through OrderModel and hands it to the
 * view. Errors and non-200 statuses both end in laodOrderDetailFail, and each callback first
 * checks isViewAttach so nothing reaches a view that is no longer attached.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.OrderDetail;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderDetailContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class OrderDetailPresenter extends BasePresenter<OrderDetailContract.View> implements OrderDetailContract.Presenter{

    OrderModel orderModel = new OrderModel();


    public OrderDetailPresenter(OrderDetailContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineOrderDetail(String orderNo) {
        // The subscription returned by the model is handed to addSubscription from BasePresenter;
        // onCompleted does nothing because every result arrives through onNext or onError.
        addSubscription(orderModel.getOnlineOrderDetail(orderNo,new Observer<BaseResponse<OrderDetail>>() {
            @Override
            public void onCompleted() {

            }
            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.laodOrderDetailFail();
            }

            @Override
            public void onNext(BaseResponse<OrderDetail> orderDetailBaseResponse) {
                if (!isViewAttach()) return;

                 if(orderDetailBaseResponse.getStatus()== 200) {
                    view.showOrderDetail(orderDetailBaseResponse.getBody());
                }
                 else{
                     view.laodOrderDetailFail();
                 }

            }
        }));
    }

}
