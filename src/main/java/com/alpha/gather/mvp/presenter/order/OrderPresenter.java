/*
 * Loads a page of online orders of a given order type from OrderModel and shows them on the view.
 * orderType, pageNo and pageSize are passed straight through. Only status 200 delivers the body to
 * showOrderList; an error or another status calls laodOrderListFail, and each callback is skipped
 * while isViewAttach is false.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderContract;
import com.alpha.gather.mvp.model.OrderModel;

import java.util.List;

import rx.Observer;

public class OrderPresenter extends BasePresenter<OrderContract.View> implements OrderContract.Presenter {


    OrderModel orderModel = new OrderModel();


    public OrderPresenter(OrderContract.View view) {
        super(view);
    }

    @Override
    public void getOnlineOrderList(String orderType, int pageNo, int pageSize) {
        // The model's returned subscription is handed to addSubscription from BasePresenter.
        addSubscription(orderModel.getOnlineOrderList(orderType,pageNo,pageSize, new Observer<BaseResponse<List<OrderItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.laodOrderListFail();
            }

            @Override
            public void onNext(BaseResponse<List<OrderItem>> baseResponse) {
                if (!isViewAttach()) return;
                if(baseResponse.getStatus() == 200) {
                    view.showOrderList(baseResponse.getBody());
                }
                else{
                    view.laodOrderListFail();
                }
            }
        }));
    }

}
