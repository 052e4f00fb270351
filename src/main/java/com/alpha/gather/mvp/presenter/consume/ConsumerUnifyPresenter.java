/*
 * Places a virtual-money package order through PayModel and turns its outcome into one of three
 * view callbacks. The single method passes the level id, receive count and amount to the model
 * with an anonymous Observer, and registers the returned subscription through addSubscription from
 * BasePresenter. Each callback first checks isViewAttach, so results that arrive after the view
 * detaches are dropped. onCompleted is empty, so no completion signal reaches the view.
 */
package com.alpha.gather.mvp.presenter.consume;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.cousumgold.UnifiedVirtualMoneyResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.consume.ConsumerUnifyContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class ConsumerUnifyPresenter extends BasePresenter<ConsumerUnifyContract.View> implements ConsumerUnifyContract.Presenter {
    /**
     * Created together with the presenter and used for its one request.
     */
    PayModel payModel = new PayModel();

    public ConsumerUnifyPresenter(ConsumerUnifyContract.View view) {
        super(view);
    }

    @Override
    public void unifiedVirtualMoneyPackageOrder(String levelId,int receiveCount,String orderAmount) {
        addSubscription(payModel.unifiedVirtualMoneyPackageOrder(levelId,receiveCount,orderAmount,new Observer<BaseResponse<UnifiedVirtualMoneyResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                // Errors that ExceptonUtil.isInterceptException accepts go to the Intercept
                // callback, and all other errors go to Fail.
                if(ExceptonUtil.isInterceptException(e)){
                    view.unifiedVirtualMoneyPackageOrderIntercept();
                }else {
                    view.unifiedVirtualMoneyPackageOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<UnifiedVirtualMoneyResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                // Only a status of exactly 200 counts as success; any other status, e.g. 500, goes
                // to the same Fail callback as an ordinary error.
                if(response.getStatus() == 200){
                    view.unifiedVirtualMoneyPackageOrderSuccess(response.getBody());
                }else {
                    view.unifiedVirtualMoneyPackageOrderFail();
                }
            }
        }));
    }
}
