/*
 * Fetches the current cart contents from ShopCartModel and hands them to the view. The request
 * takes no arguments. An attached view receives getOrderCartSuccess with the ShopCartInfo body
 * when the status is 200, and getOrderCartFail for any other status or an error.
 */
package com.alpha.gather.mvp.presenter.cart;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.cart.ShopCartInfoContract;
import com.alpha.gather.mvp.model.ShopCartModel;

import rx.Observer;

public class ShopCartInfoPresenter extends BasePresenter<ShopCartInfoContract.View> implements ShopCartInfoContract.Presenter {

    public ShopCartInfoPresenter(ShopCartInfoContract.View view) {
        super(view);
    }

    ShopCartModel shopCartModel=new ShopCartModel();

    @Override
    public void getOrderCart() {

        addSubscription(shopCartModel.getOrderCart(new Observer<BaseResponse<ShopCartInfo>>() {
            // Completion carries no data, so nothing happens here; success and failure are fully
            // decided in onNext and onError.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.getOrderCartFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartInfo> miniWrapBaseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if (miniWrapBaseResponse.getStatus() == 200) {
                    view.getOrderCartSuccess(miniWrapBaseResponse.getBody());
                }else {
                    view.getOrderCartFail();
                }
            }
        }));
    }
}
