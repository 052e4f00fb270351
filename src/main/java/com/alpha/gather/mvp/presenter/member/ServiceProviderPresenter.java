/*
 * Submits a trading-area application through MemberModel with four string fields and reports the
 * outcome to the view. The Observer first returns early when isViewAttach reports false. After
 * that it sends a 200 reply's JSONObject body to applyTradingAreaSuccess, intercept-flagged errors
 * to applyTradingAreaIntercept, and all other errors and statuses to applyTradingAreaFail.
 */
package com.alpha.gather.mvp.presenter.member;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.memeber.ServiceProviderContract;
import com.alpha.gather.mvp.model.MemberModel;

import org.json.JSONObject;

import rx.Observer;

public class ServiceProviderPresenter extends BasePresenter<ServiceProviderContract.View> implements ServiceProviderContract.Presenter {

    MemberModel memberModel;



    public ServiceProviderPresenter(ServiceProviderContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }


    @Override
    public void applyTradingArea(String name, String nature, String tradingAreaId, String document) {
        // name, nature, tradingAreaId and document are forwarded in that order. All are Strings,
        // so a swapped argument would still compile and would only show up in the request sent.
        addSubscription(memberModel.applyTradingArea(name, nature, tradingAreaId, document, new Observer<BaseResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()){
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)){
                    view.applyTradingAreaIntercept();
                    return;
                }
                view.applyTradingAreaFail();
            }

            @Override
            public void onNext(BaseResponse<JSONObject> body) {
                if (!isViewAttach()){
                    return;
                }
                if (body.getStatus()==200){
                    view.applyTradingAreaSuccess(body.getBody());
                }else {
                    view.applyTradingAreaFail();
                }
            }
        }));
    }
}
