/*
 * Drives cash-out screens through PayModel with three requests: a plain cash-out by amount and
 * user token, a page of member prizes, and cashing out one prize by id. Each call subscribes an
 * Observer and passes the subscription to addSubscription. Callbacks stop unless isViewAttach() is
 * true. All three requests share cashOutFail for both thrown errors and non-200 statuses, so the
 * view sees one failure path whichever request failed.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.CashOutContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class CashOutPresenter extends BasePresenter<CashOutContract.View> implements CashOutContract.Presenter {
    PayModel payModel = new PayModel();

    public CashOutPresenter(CashOutContract.View view) {
        super(view);
    }

    @Override
    public void cashOut(String amount, String userToken) {
        addSubscription(payModel.cashOut(amount, userToken, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.cashOutFail();
            }

            @Override
            public void onNext(BaseResponse<String> stringBaseResponse) {
                if(!isViewAttach())return;
                if(stringBaseResponse.getStatus() == 200){
                    // On success the view receives the String body of the response.
                    view.showCashOut(stringBaseResponse.getBody());
                }else{
                    view.cashOutFail();
                }
            }
        }));
    }

    @Override
    public void getMemberPrizeList(int page) {
        addSubscription(payModel.getMemberPrizeList(page, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.cashOutFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach())return;
                if(valueItemBaseResponse.getStatus() == 200){
                    // Only the fact of success reaches the view; the ValueItem body is not passed
                    // on.
                    view.getMemberPrizeList();
                }else{
                    view.cashOutFail();
                }
            }
        }));
    }

    @Override
    public void prizeCashOut(String id) {
        addSubscription(payModel.prizeCashOut(id, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                view.cashOutFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> placeOrderResponseBaseResponse) {
                if(!isViewAttach())return;
                if(placeOrderResponseBaseResponse.getStatus() == 200){
                    // Here too the PlaceOrderResponse body is not forwarded, and the view receives
                    // only a success signal.
                    view.prizeCashOut();
                }else{
                    view.cashOutFail();
                }
            }
        }));
    }
}
