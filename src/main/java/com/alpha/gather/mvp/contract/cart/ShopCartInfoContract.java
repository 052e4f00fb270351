/*
 * Contract for loading the cart: the presenter call takes no arguments, not even a user id, and
 * the view gets a ShopCartInfo or a failure without details.
 */
package com.alpha.gather.mvp.contract.cart;

import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ShopCartInfoContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取购物车信息
         */
        void  getOrderCart();
    }
    interface View extends IBaseView {
        void getOrderCartSuccess(ShopCartInfo shopCartInfos);
        void getOrderCartFail();
    }
}
