/*
 * Reports an offline payment as completed for an order number and hands the result back to the
 * view. PayModel sends the request. The anonymous Observer maps an error to Intercept or Fail
 * depending on ExceptonUtil.isInterceptException, and maps a reply to Success only when its status
 * is 200. onCompleted is empty, so no completion signal reaches the view.
 */
package com.alpha.gather.mvp.presenter.consume;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.consume.PaySuccessContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class PaySuccessPresenter extends BasePresenter<PaySuccessContract.View> implements PaySuccessContract.Presenter {
    PayModel payModel = new PayModel();

    public PaySuccessPresenter(PaySuccessContract.View view) {
        super(view);
    }

    @Override
    public void offlinePaySuccess(String orderNo) {
        addSubscription(payModel.offlinePaySuccess(orderNo,new Observer<BaseResponse<ScanMerchant>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Checked before the error is classified, so a detached view receives neither
                // Intercept nor Fail.
                if(!isViewAttach()){
                    return;
                }
                if(ExceptonUtil.isInterceptException(e)){
                    view.offlinePaySuccessIntercept();
                }else {
                    view.offlinePaySuccessFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if(!isViewAttach()){
                    return;
                }
                // A reply with a non-200 status, e.g. 400, goes to offlinePaySuccessFail, so the
                // view sees it the same way as a non-intercept error.
                if(response.getStatus() == 200){
                    view.offlinePaySuccessSuccess(response.getBody());
                }else {
                    view.offlinePaySuccessFail();
                }
            }
        }));
    }
}
