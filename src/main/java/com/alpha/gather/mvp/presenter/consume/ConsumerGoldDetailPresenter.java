/*
 * Loads a page of virtual-money package entries filtered by type, category and an amount range,
 * and reports one of three outcomes to the view. getVirtualMoneyPackageDetail forwards its six
 * arguments to a PayModel built in the constructor and registers the subscription through
 * addSubscription. Thrown errors are split by ExceptonUtil.isInterceptException into an intercept
 * callback and a plain failure callback.
 */
package com.alpha.gather.mvp.presenter.consume;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.cousumgold.ConsumeMoneyResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.consume.ConsumerGoldDetailContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class ConsumerGoldDetailPresenter extends BasePresenter<ConsumerGoldDetailContract.View> implements ConsumerGoldDetailContract.Presenter{
    PayModel payModel;

    public ConsumerGoldDetailPresenter(ConsumerGoldDetailContract.View view) {
        super(view);
        payModel = new PayModel();
    }

    @Override
    public void getVirtualMoneyPackageDetail(String type, String category, double minAmount, double maxAmount, int page, int pageSize) {
        // minAmount and maxAmount are doubles passed as given; nothing here checks that the
        // minimum is not above the maximum.
        addSubscription(payModel.getVirtualMoneyPackageDetail(type, category, minAmount, maxAmount, page, pageSize, new Observer<BaseResponse<ConsumeMoneyResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // A throwable accepted by isInterceptException goes to getDetailIntercept, and any
                // other throwable goes to getDetailFail. Only thrown errors can reach the
                // intercept path.
                if (ExceptonUtil.isInterceptException(e)){
                    view.getDetailIntercept();
                }else {
                    view.getDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ConsumeMoneyResponse> consumeMoneyResponseBaseResponse) {
                if (!isViewAttach()) return;
                // A body status such as 500 always goes to getDetailFail, never to the intercept
                // callback.
                if (consumeMoneyResponseBaseResponse.getStatus() == 200){
                    view.getDetailSuccess(consumeMoneyResponseBaseResponse.getBody());
                }else {
                    view.getDetailFail();
                }
            }
        }));
    }
}
