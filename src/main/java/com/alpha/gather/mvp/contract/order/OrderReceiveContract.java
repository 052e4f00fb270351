/*
 * Pairs a request confirming receipt of an order by id with view callbacks: a String result on
 * success or one argument-less failure callback.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OrderReceiveContract {
    interface View extends IBaseView {
        void showReceiveOrder(String result);
        void loadRequestFail();
    }

    interface Presenter extends IBasePresenter {

        void receiptOnlineOrder(String orderId);
    }
}
