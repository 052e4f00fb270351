/*
 * Pairs a paged order-list request, filtered by an order-type string, with view callbacks: an
 * OrderItem list on success or one argument-less failure callback.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.entity.OrderItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface OrderContract {
    interface View extends IBaseView {

        void laodOrderListFail();

        void showOrderList(List<OrderItem> result);

    }

    interface Presenter extends IBasePresenter {
        void getOnlineOrderList(String orderType, int pageNum, int pageSize);
    }
}
