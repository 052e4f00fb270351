/*
 * Sends one change to a cart item's checked state, identified by product and spec, to
 * ShopCartModel and reports the updated cart back to the view. The isViewAttach guard drops late
 * results. Status 200 passes the returned ShopCartInfo to checkedOrderCartNumSuccess; any other
 * status or a thrown error goes to checkedOrderCartFail.
 */
package com.alpha.gather.mvp.presenter.cart;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.cart.CheckedOrderCartContract;
import com.alpha.gather.mvp.model.ShopCartModel;

import rx.Observer;

public class CheckedOrderCartPresenter extends BasePresenter<CheckedOrderCartContract.View> implements CheckedOrderCartContract.Presenter {

    public CheckedOrderCartPresenter(CheckedOrderCartContract.View view) {
        super(view);
    }

    ShopCartModel shopCartModel=new ShopCartModel();
    @Override
    public void checkedOrderCart(String productGuid, String productSpecGuid, String opt) {

        // productGuid, productSpecGuid and opt are forwarded untouched; this presenter does not
        // interpret the opt value.
        addSubscription(shopCartModel.checkedOrderCart(productGuid, productSpecGuid, opt, new Observer<BaseResponse<ShopCartInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.checkedOrderCartFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartInfo> miniWrapBaseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if (miniWrapBaseResponse.getStatus() == 200) {
                    // The whole ShopCartInfo body is handed over without a null check.
                    view.checkedOrderCartNumSuccess(miniWrapBaseResponse.getBody());
                }else {
                    view.checkedOrderCartFail();
                }
            }
        }));


    }
}
