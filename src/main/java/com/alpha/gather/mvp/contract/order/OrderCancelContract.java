/*
 * Pairs a request cancelling an order by id, with a reason, against view callbacks: a String
 * result on success or one argument-less failure callback.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OrderCancelContract {
    interface View extends IBaseView {

        void showOrderSuccess(String result);

        void cancelFail();
    }

    interface Presenter extends IBasePresenter {
        void cancelOnlineOrder(String orderId, String cancelReason);
    }
}
