/*
 * Removes cart entries in one request. The list of DelCartReq items goes to ShopCartModel, and the
 * view receives either the refreshed ShopCartInfo on status 200 or delOrderCartFail on any other
 * status or an error. Results that arrive after the view detaches are discarded by the
 * isViewAttach checks.
 */
package com.alpha.gather.mvp.presenter.cart;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.mall.cart.DelCartReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.cart.DelOrderCartContract;
import com.alpha.gather.mvp.model.ShopCartModel;

import java.util.List;

import rx.Observer;

public class DelOrderCartPresenter extends BasePresenter<DelOrderCartContract.View> implements DelOrderCartContract.Presenter {

    public DelOrderCartPresenter(DelOrderCartContract.View view) {
        super(view);
    }

    ShopCartModel shopCartModel=new ShopCartModel();

    @Override
    public void delOrderCart(List<DelCartReq> reqs) {

        // The whole list is sent as a single request; an empty or null list is not filtered here
        // and reaches the model as given.
        addSubscription(shopCartModel.delOrderCart(reqs, new Observer<BaseResponse<ShopCartInfo>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                view.delOrderCartFail();
            }

            @Override
            public void onNext(BaseResponse<ShopCartInfo> miniWrapBaseResponse) {
                if(!isViewAttach()){
                    return;
                }
                if (miniWrapBaseResponse.getStatus() == 200) {
                    view.delOrderCartSuccess(miniWrapBaseResponse.getBody());
                }else {
                    view.delOrderCartFail();
                }
            }
        }));

    }
}
