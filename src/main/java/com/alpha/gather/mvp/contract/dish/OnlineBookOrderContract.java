/*
 * Defines the view and presenter pair for a paged list of reserve orders. The presenter takes a
 * status filter, a page number and a page size, and the view has a success callback carrying the
 * list plus fail and intercept callbacks that carry no data.
 */
package com.alpha.gather.mvp.contract.dish;

import com.alpha.gather.entity.dish.BookOrderItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface OnlineBookOrderContract {
    public interface View extends IBaseView {
        void getReserveOrderListSuccess(List<BookOrderItem> data);
        void getReserveOrderListFail();
        void getReserveOrderListIntercept();
    }
    public interface Presenter extends IBasePresenter {
        void getReserveOrderList(String status, int pageNo, int pageSize);
    }

}
