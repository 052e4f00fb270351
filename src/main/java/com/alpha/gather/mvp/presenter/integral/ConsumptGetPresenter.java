/*
 * Fetches the point record tied to one product purchase and hands it to the attached view.
 * getPointRecordOfProductBuy passes outId and an observer to IntegralModel, and the subscription
 * it returns goes to addSubscription from BasePresenter. Results and errors both arrive on that
 * observer, which calls the view only while isViewAttach() is true.
 */
package com.alpha.gather.mvp.presenter.integral;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.integral.IntegralProductBuy;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.integral.ConsumptGetContract;
import com.alpha.gather.mvp.model.IntegralModel;

import rx.Observer;

public class ConsumptGetPresenter extends BasePresenter<ConsumptGetContract.View> implements ConsumptGetContract.Presenter {
    /**
     * Each presenter builds its own IntegralModel, so no model instance is shared between
     * presenters.
     */
    IntegralModel integralModel = new IntegralModel();

    public ConsumptGetPresenter(ConsumptGetContract.View view) {
        super(view);
    }

    @Override
    public void pointRecordOfProductBuy(long outId) {
        addSubscription(integralModel.getPointRecordOfProductBuy(outId
                , new Observer<BaseResponse<IntegralProductBuy>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A result that arrives after the view has gone is dropped here instead of
                        // reaching the view.
                        if (!isViewAttach()) return;
                        view.loadProductBuyFail();
                    }

                    @Override
                    public void onNext(BaseResponse<IntegralProductBuy> integralProductBuyBaseResponse) {
                        if (!isViewAttach()) return;
                        // Only status 200 counts as success, and the body is passed on as it is,
                        // even when null. Any other status is reported through the same failure
                        // callback as a transport error.
                        if (integralProductBuyBaseResponse.getStatus() == 200) {
                            view.showProductBuy(integralProductBuyBaseResponse.getBody());
                        } else {
                            view.loadProductBuyFail();
                        }
                    }
                }));
    }
}
