/*
 * Fetches one page of a user's online orders, as MallOrderItem entries, from OrderModel and shows
 * them on the view. pageNo and pageSize pass through unchanged, so the caller does the paging. A
 * status of 200 sends the body list to showOrderList; any other status, or an error, calls
 * laodOrderListFail.
 */
package com.alpha.gather.mvp.presenter.order;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallOrderItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.order.OrderContractV2;
import com.alpha.gather.mvp.model.OrderModel;

import java.util.List;

import rx.Observer;

public class OrderMyPresenter extends BasePresenter<OrderContractV2.View> implements OrderContractV2.Presenter {


    OrderModel orderModel = new OrderModel();


    public OrderMyPresenter(OrderContractV2.View view) {
        super(view);
    }

    @Override
    public void getOnlineOrderListV2(String userId, int pageNo, int pageSize) {
        orderModel.getOnlineOrderListV2(userId, pageNo, pageSize, new Observer<BaseResponse<List<MallOrderItem>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.laodOrderListFail();
            }

            @Override
            public void onNext(BaseResponse<List<MallOrderItem>> baseResponse) {
                if (!isViewAttach()) return;
                // The list is passed on as received; a null or empty body is not checked here, and
                // the view gets it as is.
                if(baseResponse.getStatus() == 200) {
                    view.showOrderList(baseResponse.getBody());
                }
                else{
                    view.laodOrderListFail();
                }
            }
        });
    }

}
