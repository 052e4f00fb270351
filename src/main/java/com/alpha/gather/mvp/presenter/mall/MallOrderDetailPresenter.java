/*
 * Loads the detail of one online order through OrderModel and reports it to the view.
 * getOnlineOrderDetailV2 subscribes an Observer to the model call. An error, or a reply whose
 * status is not 200, calls getOnlineOrderDetailV2Fail, while a 200 reply passes its
 * MallOrderDetail body to getOnlineOrderDetailV2Success. Both paths return early when isViewAttach
 * reports false.
 */
package com.alpha.gather.mvp.presenter.mall;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.MallOrderDetail;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.mall.MallOrderDetailContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class MallOrderDetailPresenter extends BasePresenter<MallOrderDetailContract.View> implements MallOrderDetailContract.Presenter {
    OrderModel orderModel;


    public MallOrderDetailPresenter(MallOrderDetailContract.View view) {
        super(view);
        orderModel=new OrderModel();
    }

    @Override
    public void getOnlineOrderDetailV2(String orderId, String merchantId) {
        // orderId comes first and merchantId second, matching the model call's parameters;
        // swapping them would still compile because both are Strings.
        addSubscription(orderModel.getOnlineOrderDetailV2(orderId, merchantId, new Observer<BaseResponse<MallOrderDetail>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.getOnlineOrderDetailV2Fail();
            }

            @Override
            public void onNext(BaseResponse<MallOrderDetail> mallOrderDetail) {
                if (!isViewAttach()){
                    return;
                }
                if (mallOrderDetail.getStatus()==200){
                    view.getOnlineOrderDetailV2Success(mallOrderDetail.getBody());
                }else {
                    view.getOnlineOrderDetailV2Fail();
                }
            }
        }));
    }
}
