/*
 * Covers reservation orders: the presenter lists them by status and page, loads one by id, cancels
 * one or comments on one with text (plus a star value for comments), and confirms receipt. Only
 * the list and detail callbacks carry data, and onFail is the only failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.BookOrderDetailEntity;
import com.alpha.gather.entity.BookOrderEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BookListContract {

    public interface View extends IBaseView {
        void onFail();

        void getReserveOrderList(BookOrderEntity orderEntity);

        void getReserveOrderDetail(BookOrderDetailEntity orderDetail);

        void cancelReserveOrder();

        void commentReserveOrder();

        void receiptMemberReserveOrder();
    }

    public interface Presenter extends IBasePresenter {
        void getReserveOrderList(String status, int page);

        void getReserveOrderDetail(String orderId);

        void cancelReserveOrder(String content, String orderId);

        void commentReserveOrder(String content, String orderId, String star);

        void receiptMemberReserveOrder(String orderId);
    }
}
