/*
 * Sends two order requests through OrderModel, one to change an online order and one to return it,
 * and turns each reply into a success or fail callback on the view. Each method builds an
 * anonymous rx Observer, passes it to the model with the arguments, and hands the resulting
 * subscription to addSubscription. Replies and errors are dropped when isViewAttach reports false,
 * so the view is only touched while attached.
 */
package com.alpha.gather.mvp.presenter.mall;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.mall.ChangeOnlineOrderContract;
import com.alpha.gather.mvp.model.OrderModel;

import rx.Observer;

public class ChangeOnlineOrderPresenter extends BasePresenter<ChangeOnlineOrderContract.View> implements ChangeOnlineOrderContract.Presenter {


    /**
     * Created once in the constructor and shared by both request methods.
     */
    OrderModel orderModel;


    public ChangeOnlineOrderPresenter(ChangeOnlineOrderContract.View view) {
        super(view);
        orderModel=new OrderModel();
    }

    @Override
    public void changeOnlineOrder(String memberKey,String oldOrderId,String grabCount,String appKey) {
        // The arguments go to the model in the order received, with no checks here, so empty or
        // null strings reach the model as they are.
        addSubscription(orderModel.changeOnlineOrder(memberKey,oldOrderId,grabCount,appKey,new Observer<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.changeOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<Object> map) {
                if (!isViewAttach()){
                    return;
                }
                // Only a status of exactly 200 counts as success. A reply with status 500 still
                // arrives through onNext but ends in changeOnlineOrderFail, the same callback a
                // thrown error reaches.
                if (map.getStatus()==200){
                    view.changeOnlineOrderSuccess(map.getBody());
                }else {
                    view.changeOnlineOrderFail();
                }
            }
        }));
    }

    @Override
    public void returnOnlineOrder(String merchantId, String oldOrderId, String memberId, String appKey) {
        // Follows the same pattern as changeOnlineOrder but expects a String body, which is passed
        // to returnOnlineOrderSuccess as received.
        addSubscription(orderModel.returnOnlineOrder(merchantId, oldOrderId, memberId, appKey, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.returnOnlineOrderFail();
            }

            @Override
            public void onNext(BaseResponse<String> body) {
                if (!isViewAttach()){
                    return;
                }
                if (body.getStatus()==200){
                    view.returnOnlineOrderSuccess(body.getBody());
                }else {
                    view.returnOnlineOrderFail();
                }
            }
        }));
    }
}
