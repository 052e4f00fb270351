/*
 * Sends an area agent application through MemberModel; the request takes no arguments from the
 * caller. A 200 reply passes its org.json JSONObject body to the view's applyAreaAgent method, and
 * errors flagged by ExceptonUtil.isInterceptException go to applyAreaAgentIntercept. Other errors
 * and statuses go to applyAreaAgentFail. Nothing reaches the view when isViewAttach reports false.
 */
package com.alpha.gather.mvp.presenter.member;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.memeber.DistrictCountyAgentContract;
import com.alpha.gather.mvp.model.MemberModel;

import org.json.JSONObject;

import rx.Observer;

public class DistrictCountyAgentPresenter extends BasePresenter<DistrictCountyAgentContract.View> implements DistrictCountyAgentContract.Presenter {

    MemberModel memberModel;

    public DistrictCountyAgentPresenter(DistrictCountyAgentContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void applyAreaAgent() {
        addSubscription(memberModel.applyAreaAgent(new Observer<BaseResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)){
                    view.applyAreaAgentIntercept();
                    return;
                }
                view.applyAreaAgentFail();
            }

            @Override
            public void onNext(BaseResponse<JSONObject> data) {
                if (!isViewAttach()){
                    return;
                }
                if (data.getStatus()==200){
                    // This success callback has the same name as the presenter method,
                    // applyAreaAgent, but it is a View method and takes the JSONObject body.
                    view.applyAreaAgent(data.getBody());
                }else {
                    view.applyAreaAgentFail();
                }
            }
        }));
    }
}
