/*
 * Verifies a new phone number together with its verification code through MerchantModel, then
 * reports the result to the view. The request's subscription is handed to addSubscription. Both
 * callbacks return at once when isViewAttach() is false, so no view method runs then.
 */
package com.alpha.gather.mvp.presenter.merchant;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.merchant.CheckNewPhoneContract;
import com.alpha.gather.mvp.model.MerchantModel;

import org.json.JSONObject;

import rx.Observer;

public class CheckNewPhonePresenter extends BasePresenter<CheckNewPhoneContract.View> implements CheckNewPhoneContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();

    public CheckNewPhonePresenter(CheckNewPhoneContract.View view) {
        super(view);
    }

    @Override
    public void checkNewPhone(String phoneNum, String codeVerify) {
        addSubscription(merchantModel.checkNewPhone(phoneNum, codeVerify, new Observer<BaseResponse<JSONObject>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // An error for which ExceptonUtil.hasMsgException returns true goes to
                // checkIsIntercept and skips the generic failure; every other error ends in
                // checkPhoneFail.
                if (ExceptonUtil.hasMsgException(e)) {
                    view.checkIsIntercept();
                    return;
                }
                view.checkPhoneFail();
            }

            @Override
            public void onNext(BaseResponse<JSONObject> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Only status 200 counts as success; a delivered response with, say, status 500
                // reaches checkPhoneFail exactly like a thrown error.
                if (response.getStatus() == 200) {
//                    成功
                    view.checkPhoneSuccess(response.getBody());
                } else {
//                    失败
                    view.checkPhoneFail();
                }
            }
        }));
    }

}
