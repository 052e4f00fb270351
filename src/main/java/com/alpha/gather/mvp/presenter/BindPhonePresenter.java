/*
 * Binds a phone number to the account using a validation code, through UserModel. On status 200
 * the returned User goes to bindSuccess. Every other outcome, including any exception, ends in
 * bindFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.CustomException;
import com.alpha.gather.exception.TimeoutException;
import com.alpha.gather.exception.TokenInvalidException;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BindPhoneContract;
import com.alpha.gather.mvp.model.UserModel;

import rx.Observer;

public class BindPhonePresenter extends BasePresenter<BindPhoneContract.View> implements BindPhoneContract.Presenter {

    UserModel userModel = new UserModel();

    public BindPhonePresenter(BindPhoneContract.View view) {
        super(view);
    }

    @Override
    public void bindPhoneNum(String phoneNum,String validateCode) {
        // The phone number and code are sent as given; the presenter does no validation of either.
        addSubscription(userModel.bindPhoneNum(phoneNum,validateCode,new Observer<BaseResponse<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                // bindFail runs before any type check on the exception, so it is called for every
                // error type.
                view.bindFail();
                if (e instanceof TokenInvalidException) {

                } else if (e instanceof TimeoutException) {

                } else if (e instanceof CustomException) {

                }
            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // The status is compared in string form, so 200 becomes "200" and matches.
                // Something like 401 becomes "401" and falls to bindFail.
                if ("200".equals(response.getStatus() + "")) {
                    view.bindSuccess(response.getBody());
                } else {
                    view.bindFail();
                }
            }
        }));
    }
}
