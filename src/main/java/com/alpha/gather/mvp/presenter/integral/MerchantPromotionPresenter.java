/*
 * Fetches the point record for one merchant referral and passes it to the attached view.
 * getPointRecordOfMerchantReferral sends outId and an observer to IntegralModel, and the returned
 * subscription goes to addSubscription. Every observer callback returns early while isViewAttach()
 * is false, so late replies never reach the view.
 */
package com.alpha.gather.mvp.presenter.integral;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.MerchantPromotion;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.MerchantPromotionContract;
import com.alpha.gather.mvp.model.IntegralModel;

import rx.Observer;

public class MerchantPromotionPresenter extends BasePresenter<MerchantPromotionContract.View> implements MerchantPromotionContract.Presenter {
    /**
     * The model is created per presenter instance rather than shared.
     */
    IntegralModel integralModel = new IntegralModel();

    public MerchantPromotionPresenter(MerchantPromotionContract.View view) {
        super(view);
    }

    @Override
    public void getPointRecordOfMerchantReferral(long outId) {
        addSubscription(integralModel.getPointRecordOfMerchantReferral(outId
                , new Observer<BaseResponse<MerchantPromotion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are dropped when no view is attached; otherwise the view gets the
                        // one failure callback.
                        if (!isViewAttach()) return;
                        view.loadMerchantReferralFail();
                    }

                    @Override
                    public void onNext(BaseResponse<MerchantPromotion> memberPromotionResponse) {
                        if (!isViewAttach()) return;
                        // Only status 200 counts as success, and the body is handed over without a
                        // null check. Any other status is reported like a transport error.
                        if (memberPromotionResponse.getStatus() == 200) {
                            view.showMerchantReferral(memberPromotionResponse.getBody());
                        } else {
                            view.loadMerchantReferralFail();
                        }
                    }
                }));
    }
}
