/*
 * Fetches the point record for one member referral and hands it to the attached view.
 * getPointRecordOfMemberReferral passes outId and an observer to IntegralModel and registers the
 * returned subscription through addSubscription. The observer checks isViewAttach() first, so
 * replies that arrive after the view is gone are dropped.
 */
package com.alpha.gather.mvp.presenter.integral;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.MemberPromotion;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.MemberPromotionContract;
import com.alpha.gather.mvp.model.IntegralModel;

import rx.Observer;

public class MemberPromotionPresenter extends BasePresenter<MemberPromotionContract.View> implements MemberPromotionContract.Presenter {
    /**
     * Each presenter creates its own model; nothing is shared or injected.
     */
    IntegralModel integralModel = new IntegralModel();
    public MemberPromotionPresenter(MemberPromotionContract.View view) {
        super(view);
    }

    @Override
    public void getPointRecordOfMemberReferral(long outId) {
        addSubscription(integralModel.getPointRecordOfMemberReferral(outId
                , new Observer<BaseResponse<MemberPromotion>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors reach the view only while it is still attached.
                        if (!isViewAttach()) return;
                        view.loadMemberReferralFail();
                    }

                    @Override
                    public void onNext(BaseResponse<MemberPromotion> memberPromotionResponse) {
                        if (!isViewAttach()) return;
                        // Status 200 passes the body on unchecked, even if null; any other status
                        // uses the same failure callback as a transport error.
                        if (memberPromotionResponse.getStatus() == 200) {
                            view.showMemberReferral(memberPromotionResponse.getBody());
                        } else {
                            view.loadMemberReferralFail();
                        }
                    }
                }));
    }
}
