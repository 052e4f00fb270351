/*
 * Fetches the monthly salary point record for an online store and hands it to the attached view.
 * getPointRecordOfOnlineMonthSalary sends outId and an observer to IntegralModel, and the
 * subscription it returns goes to addSubscription. Each callback returns early while
 * isViewAttach() is false, so late replies are dropped.
 */
package com.alpha.gather.mvp.presenter.integral;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.WebstoreMonthSalaryContract;
import com.alpha.gather.mvp.model.IntegralModel;

import rx.Observer;

public class WebstoreMonthSalaryPresenter extends BasePresenter<WebstoreMonthSalaryContract.View> implements WebstoreMonthSalaryContract.Presenter {
    /**
     * The model is created per presenter instance and not shared.
     */
    IntegralModel integralModel = new IntegralModel();
    public WebstoreMonthSalaryPresenter(WebstoreMonthSalaryContract.View view) {
        super(view);
    }

    @Override
    public void getPointRecordOfOnlineMonthSalary(long outId) {
        // The reply body is read as WebstorePromotion, the same entity type the online referral
        // presenter uses.
        addSubscription(integralModel.getPointRecordOfOnlineMonthSalary(outId
                , new Observer<BaseResponse<WebstorePromotion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (!isViewAttach()) return;
                        // Errors are reported only while a view is attached.
                        view.loadMonthSalaryFail();
                    }

                    @Override
                    public void onNext(BaseResponse<WebstorePromotion> memberPromotionResponse) {
                        if (!isViewAttach()) return;
                        // Only status 200 counts as success, and the body is passed on unchecked;
                        // any other status uses the same failure call as an error.
                        if (memberPromotionResponse.getStatus() == 200) {
                            view.showMonthSalary(memberPromotionResponse.getBody());
                        } else {
                            view.loadMonthSalaryFail();
                        }
                    }
                }));
    }
}
