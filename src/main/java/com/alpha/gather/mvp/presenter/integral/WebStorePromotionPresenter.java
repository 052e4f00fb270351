/*
 * Fetches the point record for one online store referral and hands it to the attached view.
 * getPointRecordOfOnlineReferral passes outId and an observer to IntegralModel and registers the
 * returned subscription with addSubscription. The observer checks isViewAttach() before each view
 * call, so replies after the view is gone are ignored.
 */
package com.alpha.gather.mvp.presenter.integral;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.WebStorePromotionContract;
import com.alpha.gather.mvp.model.IntegralModel;

import rx.Observer;

public class WebStorePromotionPresenter extends BasePresenter<WebStorePromotionContract.View> implements WebStorePromotionContract.Presenter {
    /**
     * Each presenter builds its own IntegralModel; none is shared.
     */
    IntegralModel integralModel = new IntegralModel();
    public WebStorePromotionPresenter(WebStorePromotionContract.View view) {
        super(view);
    }

    @Override
    public void getPointRecordOfOnlineReferral(long outId) {
        addSubscription(integralModel.getPointRecordOfOnlineReferral(outId
                , new Observer<BaseResponse<WebstorePromotion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error reaches the view only while it is still attached.
                        if (!isViewAttach()) return;
                        view.loadOnlineReferralFail();
                    }

                    @Override
                    public void onNext(BaseResponse<WebstorePromotion> memberPromotionResponse) {
                        if (!isViewAttach()) return;
                        // Status 200 passes the body on even if null; every other status falls
                        // back to loadOnlineReferralFail, the same call used for errors.
                        if (memberPromotionResponse.getStatus() == 200) {
                            view.showOnlineReferral(memberPromotionResponse.getBody());
                        } else {
                            view.loadOnlineReferralFail();
                        }
                    }
                }));
    }
}
