/*
 * Submits a supermarket order built from an address id, a cart JSON string and a remark, then
 * reports the outcome to the view. PayModel sends the request, and the anonymous Observer maps the
 * result. Status 200 goes to submitSupermarketOrderSuccess with the ScanMerchant body, and other
 * statuses go to Fail. Errors go to Intercept or Fail according to
 * ExceptonUtil.isInterceptException.
 */
package com.alpha.gather.mvp.presenter.dish;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.dish.SubmitSupermarketOrderContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class SubmitSupermarketOrderPresenter extends BasePresenter<SubmitSupermarketOrderContract.View> implements SubmitSupermarketOrderContract.Presenter {
    PayModel payModel = new PayModel();

    public SubmitSupermarketOrderPresenter(SubmitSupermarketOrderContract.View view) {
        super(view);
    }

    @Override
    public void submitSupermarketOrder(String addressId, String productCartJson, String remark) {
        // productCartJson is forwarded as a string with no parsing or validation here, so a
        // malformed cart shows up only through the model's reply or error.
        addSubscription(payModel.submitSupermarketOrder(addressId, productCartJson, remark, new Observer<BaseResponse<ScanMerchant>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Skips every view call after detach, so a result that arrives late is discarded.
                if(!isViewAttach()){
                    return;
                }
                if(ExceptonUtil.isInterceptException(e)){
                    view.submitSupermarketOrderIntercept();
                }else {
                    view.submitSupermarketOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if(!isViewAttach()){
                    return;
                }
                // A non-200 status, e.g. 500, is reported through the same Fail callback as a
                // non-intercept error.
                if(response.getStatus() == 200){
                    view.submitSupermarketOrderSuccess(response.getBody());
                }else {
                    view.submitSupermarketOrderFail();
                }
            }
        }));
    }
}
