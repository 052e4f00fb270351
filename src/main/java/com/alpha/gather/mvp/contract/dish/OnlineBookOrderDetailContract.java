/*
 * Defines the view and presenter pair for the detail of one reserve order, looked up by an int id.
 * The view's success callback receives a BookOrderDetail, while the fail and intercept callbacks
 * carry no data.
 */
package com.alpha.gather.mvp.contract.dish;

import com.alpha.gather.entity.dish.BookOrderDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OnlineBookOrderDetailContract {
    public interface View extends IBaseView {
        void getReserveOrderDetailSuccess(BookOrderDetail data);
        void getReserveOrderDetailFail();
        void getReserveOrderDetailIntercept();
    }
    public interface Presenter extends IBasePresenter {
        void getReserveOrderDetail(int id);
    }

}
