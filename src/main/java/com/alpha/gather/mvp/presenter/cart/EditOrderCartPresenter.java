/*
 * Changes a cart item's quantity by sending an OrderConfirmReq through ShopCartModel and reporting
 * the result to the view. Status 200 delivers the updated ShopCartInfo to editOrderCartNumSuccess.
 * Other statuses and errors both call editOrderCartNumFail, so the view cannot tell them apart.
 */
package com.alpha.gather.mvp.presenter.cart;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.cart.editOrderCartContract;
import com.alpha.gather.mvp.model.ShopCartModel;

import rx.Observer;

public class EditOrderCartPresenter extends BasePresenter<editOrderCartContract.View> implements editOrderCartContract.Presenter {

    public EditOrderCartPresenter(editOrderCartContract.View view) {
        super(view);
    }

    ShopCartModel shopCartModel=new ShopCartModel();

    @Override
    public void editOrderCartNum(OrderConfirmReq req) {


        // The request object is passed through unchanged, with no local check on what it carries.
        addSubscription(shopCartModel.editOrderCartNum(req, new Observer<BaseResponse<ShopCartInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Keeps a response from calling into a view that detached while the request was in
                // flight.
                if (!isViewAttach()){
                    return;
                }
                view.editOrderCartNumFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartInfo> miniWrapBaseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if (miniWrapBaseResponse.getStatus() == 200) {
                    view.editOrderCartNumSuccess(miniWrapBaseResponse.getBody());
                }else {
                    view.editOrderCartNumFail();
                }
            }
        }));

    }
}
