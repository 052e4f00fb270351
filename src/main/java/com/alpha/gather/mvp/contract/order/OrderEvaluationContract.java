/*
 * Pairs a request rating an order, named by both id and serial, with the score also passed as a
 * String, against a String-result or failure callback.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OrderEvaluationContract {
    interface View extends IBaseView {
        void showPayOrderE(String result);
        void commentFail();
    }

    interface Presenter extends IBasePresenter {

        void commentOnlineOrder(String orderId, String orderSn, String orderScore);
    }
}
