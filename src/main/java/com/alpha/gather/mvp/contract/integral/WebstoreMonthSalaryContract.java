/*
 * Defines the view and presenter pair for an online store's monthly salary points, loaded by user
 * id. It reuses WebstorePromotion as the result type that the view shows.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface WebstoreMonthSalaryContract {


    public interface View extends IBaseView {
        void showMonthSalary(WebstorePromotion promotion);

        void loadMonthSalaryFail();
    }

    public interface Presenter extends IBasePresenter {


        void getPointRecordOfOnlineMonthSalary(long userId);

    }
}
