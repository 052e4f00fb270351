/*
 * Contract for editing the cart: the presenter sends one OrderConfirmReq, and the view receives a
 * ShopCartInfo on success or a failure call that carries no payload.
 */
package com.alpha.gather.mvp.contract.cart;

import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface editOrderCartContract {
    interface Presenter extends IBasePresenter {
        /**
         * 修改购物车
         */
        void  editOrderCartNum(OrderConfirmReq orderConfirmReq);
    }
    interface View extends IBaseView {
        void editOrderCartNumSuccess(ShopCartInfo shopCartInfo);
        void editOrderCartNumFail();
    }
}
