/*
 * Contract for deleting cart items in one batch: the presenter takes a list of DelCartReq entries,
 * and the view receives a single ShopCartInfo on success or a failure call without details.
 */
package com.alpha.gather.mvp.contract.cart;

import com.alpha.gather.entity.mall.cart.DelCartReq;
import com.alpha.gather.entity.mall.cart.ShopCartInfo;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface DelOrderCartContract {
    interface Presenter extends IBasePresenter {
        /**
         * 删除购物车商品
         */
        void  delOrderCart(List<DelCartReq> list);
    }
    interface View extends IBaseView {
        void delOrderCartSuccess(ShopCartInfo shopCartInfos);
        void delOrderCartFail();
    }
}
