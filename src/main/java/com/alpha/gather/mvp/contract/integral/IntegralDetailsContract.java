/*
 * Defines the view and presenter pair for the detail of one point record, fetched by a type string
 * and a target id. The view shows the result as a list of KeyValues or gets a fail callback with
 * no data.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.KeyValues;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface IntegralDetailsContract {


    public interface View extends IBaseView {

        void getPointRecordDetailSuccess(List<KeyValues> data);

        void getPointRecordDetailFail();
    }

    public interface Presenter extends IBasePresenter{
        void getPointRecordDetail(String type, long targetId);
    }
}
