/*
 * Pairs a request for one order's detail by id string with view callbacks: an OrderDetail on
 * success or one argument-less failure callback.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.entity.OrderDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OrderDetailContract {
    interface View extends IBaseView {
        void showOrderDetail(OrderDetail result);
        void laodOrderDetailFail();

    }

    interface Presenter extends IBasePresenter {
        void getOnlineOrderDetail(String orderId);
    }
}
