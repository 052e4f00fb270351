/*
 * Defines the view and presenter pair for changing or returning an online order. Both requests
 * take a shop id, an order id, a products string and a pay type.
 */
package com.alpha.gather.mvp.contract.mall;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ChangeOnlineOrderContract {
    public interface View extends IBaseView{
        /**
         * A change success receives an untyped Object, while a return success receives a String.
         */
        void changeOnlineOrderSuccess(Object response);
        void changeOnlineOrderFail();
        void returnOnlineOrderSuccess(String response);
        void returnOnlineOrderFail();
    }

    public interface Presenter extends IBasePresenter{
        void changeOnlineOrder(String shopId,String orderId,String products,String payType);
        void returnOnlineOrder(String shopId,String orderId,String products,String payType);
    }
}
