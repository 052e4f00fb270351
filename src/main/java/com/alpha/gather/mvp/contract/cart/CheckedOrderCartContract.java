/*
 * Contract for setting a cart item's checked state: the presenter passes card id, user id and an
 * isCheck string, and the view gets a ShopCartInfo or a failure without details.
 */
package com.alpha.gather.mvp.contract.cart;

import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CheckedOrderCartContract {
    interface Presenter extends IBasePresenter {
        /**
         * 勾选购物车商品
         */
        void  checkedOrderCart(String cardId,String userId,String isCheck);
    }
    interface View extends IBaseView {
        void checkedOrderCartNumSuccess(ShopCartInfo shopCartInfo);
        void checkedOrderCartFail();
    }
}
