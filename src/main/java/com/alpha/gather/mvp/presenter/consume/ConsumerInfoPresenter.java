/*
 * Fetches the payment detail of one virtual-money package and reports success, an intercepted
 * error or a plain failure to the view. getVirtualMoneyPayDetail passes packageId to a PayModel
 * built in the constructor and registers the subscription via addSubscription. Callbacks return
 * early once isViewAttach is false.
 */
package com.alpha.gather.mvp.presenter.consume;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.cousumgold.ConsumeInfoResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.consume.ConsumerInfoContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class ConsumerInfoPresenter extends BasePresenter<ConsumerInfoContract.View> implements ConsumerInfoContract.Presenter{
    PayModel payModel;

    public ConsumerInfoPresenter(ConsumerInfoContract.View view) {
        super(view);
        payModel = new PayModel();
    }

    @Override
    public void getVirtualMoneyPayDetail(String packageId) {
        addSubscription(payModel.getVirtualMoneyPayDetail(packageId, new Observer<BaseResponse<ConsumeInfoResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Thrown errors accepted by ExceptonUtil.isInterceptException take the intercept
                // callback; every other throwable takes the failure callback.
                if (ExceptonUtil.isInterceptException(e)){
                    view.getVirtualMoneyPayDetailIntercept();
                }else {
                    view.getVirtualMoneyPayDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ConsumeInfoResponse> consumeInfoResponseBaseResponse) {
                if (!isViewAttach()) return;
                // On 200 the ConsumeInfoResponse body reaches the success callback. A status such
                // as 400 is handled like a non-intercepted error.
                if (consumeInfoResponseBaseResponse.getStatus() == 200){
                    view.getVirtualMoneyPayDetailSuccess(consumeInfoResponseBaseResponse.getBody());
                }else {
                    view.getVirtualMoneyPayDetailFail();
                }
            }
        }));
    }
}
