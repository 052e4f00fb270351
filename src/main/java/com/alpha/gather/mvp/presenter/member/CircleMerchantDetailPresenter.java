/*
 * Fetches the statistics of a single trading-area merchant by id through MemberModel. The
 * CircleMerchantStat body of a 200 reply goes to getTradingAreaMerchantDetailSuccess, and errors
 * flagged by ExceptonUtil.isInterceptException go to getTradingAreaMerchantDetailIntercept. Every
 * other error or status goes to getTradingAreaMerchantDetailFail. Both Observer callbacks return
 * without touching the view when isViewAttach reports false.
 */
package com.alpha.gather.mvp.presenter.member;

import com.alpha.gather.entity.areamerchant.CircleMerchantStat;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.memeber.CircleMerchantDetailContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class CircleMerchantDetailPresenter extends BasePresenter<CircleMerchantDetailContract.View> implements CircleMerchantDetailContract.Presenter {

    MemberModel memberModel;

    public CircleMerchantDetailPresenter(CircleMerchantDetailContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void getTradingAreaMerchantDetail(String id) {
        // id is forwarded as given; this class does no empty or null check on it.
        addSubscription(memberModel.getTradingAreaMerchantDetail(id, new Observer<BaseResponse<CircleMerchantStat>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                // The intercept check sits after the attachment test and before the generic
                // failure. A detached view therefore gets nothing, and an intercepted error gets
                // only the intercept callback.
                if (ExceptonUtil.isInterceptException(e)){
                    view.getTradingAreaMerchantDetailIntercept();
                    return;
                }
                view.getTradingAreaMerchantDetailFail();
            }

            @Override
            public void onNext(BaseResponse<CircleMerchantStat> body) {
                if (!isViewAttach()){
                    return;
                }
                if (body.getStatus()==200){
                    view.getTradingAreaMerchantDetailSuccess(body.getBody());
                }else {
                    view.getTradingAreaMerchantDetailFail();
                }
            }
        }));
    }
}
