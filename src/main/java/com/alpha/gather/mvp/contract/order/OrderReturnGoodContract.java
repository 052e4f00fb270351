/*
 * Pairs a request to return an order's goods, with id, reason, return serial and images all passed
 * as strings, against a String-result or failure callback.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OrderReturnGoodContract {
    interface View extends IBaseView {
        void showOrder(String result);
        void loadRequestFail();
    }

    interface Presenter extends IBasePresenter {

        void returnOnlineOrder(String orderId,String returnReason,String returnSn,String returnImages);
    }
}
