/*
 * Defines the view and presenter pair for the points record screen, which covers a record count, a
 * paged record list and the list of point types. The count request and the list request take the
 * same filter, dateTitle and datepickCond arguments, so the count matches the list being paged.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.IntegralItem;
import com.alpha.gather.entity.IntegralTypeItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface IntegralListContract {


    public interface View extends IBaseView {

        void shoPointRecordList(List<IntegralItem> data);

        /**
         * Unlike the other fail callbacks in these contracts, this one carries a message string.
         */
        void loadPointRecordListFail(String msg);

        void getPointTypeListSuccess(List<IntegralTypeItem> data);

        void getPointTypeListFail();

        /**
         * The count arrives as a String, not as a number.
         */
        void loadPointCount(String count);
    }

    public interface Presenter extends IBasePresenter{
        void getPointRecordCount(String filter, String dateTitle, String datepickCond);
        void getPointRecordList(String filter, String dateTitle, String datepickCond, int pageIndex, int pageSize);
        void getPointTypeList();
    }
}
