/*
 * Fetches two pieces of promotion data from ConsumeModel, share information and an award graph for
 * a named activity, and forwards each to the promotion center view. The two methods do not depend
 * on each other, and each registers its own subscription through addSubscription. They share one
 * failure callback, loadFail, so that call alone does not tell the view which request failed.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.AwardGraphBean;
import com.alpha.gather.entity.ShareInfoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.PromotionCenterContract;
import com.alpha.gather.mvp.model.ConsumeModel;

import rx.Observer;

public class PromotionCenterPresenter extends BasePresenter<PromotionCenterContract.View> implements PromotionCenterContract.Presenter {

    /**
     * One ConsumeModel shared by both requests.
     */
    ConsumeModel consumeModel = new ConsumeModel();
    public PromotionCenterPresenter(PromotionCenterContract.View view) {
        super(view);
    }

    @Override
    public void getShareInfo() {
        // onCompleted is left empty because the result is fully handled in onNext and onError.
        addSubscription(consumeModel.getShareInfo(new Observer<BaseResponse<ShareInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<ShareInfoEntity> shareInfoEntityBaseResponse) {
                if (!isViewAttach()) return;
                if (shareInfoEntityBaseResponse.getStatus()==200){
                    view.showShareInfo(shareInfoEntityBaseResponse.getBody());
                }else {
                    view.loadFail();
                }

            }
        }));


    }

    @Override
    public void getAwardGraph(String activityName) {
        // activityName is passed unchanged to the model. On status 200 the AwardGraphBean body
        // goes to showAwardGraph, otherwise loadFail.
        addSubscription(consumeModel.getAwardGraph(activityName, new Observer<BaseResponse<AwardGraphBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<AwardGraphBean> awardGraphBeanBaseResponse) {
                if (!isViewAttach()) return;
                if (awardGraphBeanBaseResponse.getStatus()==200){
                    view.showAwardGraph(awardGraphBeanBaseResponse.getBody());
                }else {
                    view.loadFail();
                }
            }
        }));
    }
}
