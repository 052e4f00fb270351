/*
 * Sends a mobile number and a verification code through the user model and reports the server's
 * verdict to the attached view. checkVerifyCode registers the returned subscription with the base
 * presenter through addSubscription. Each callback first checks isViewAttach, so a view that has
 * gone away receives no call.
 */
package com.alpha.gather.mvp.presenter.verifycode;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.CheckVerifyCodeContract;
import com.alpha.gather.mvp.model.UserModel;

import rx.Observer;

public class CheckVerifyCodePresenter extends BasePresenter<CheckVerifyCodeContract.View> implements CheckVerifyCodeContract.Presenter {
    UserModel userModel;

    public CheckVerifyCodePresenter(CheckVerifyCodeContract.View view) {
        super(view);
        userModel = new UserModel();
    }

    @Override
    public void checkVerifyCode(String mobile, String verifyCode) {
        addSubscription(userModel.checkVerifyCode(mobile, verifyCode, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach())
                    return;
                view.checkVerifyCodeFail();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (!isViewAttach())
                    return;
                // Only status 200 passes the response body on as success. Any other status, like a
                // thrown error, ends in checkVerifyCodeFail.
                if (response.getStatus() == 200) {
                    view.checkVerifyCodeSucess(response.getBody());
                } else {
                    view.checkVerifyCodeFail();
                }
            }
        }));
    }
}
