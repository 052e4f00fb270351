/*
 * Submits an ID card number, real name and phone through UserModel to bind an identity to the
 * account. On status 200 the server's string body is forwarded to bindSuccess; otherwise bindFail
 * is called.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BindIdcardContract;
import com.alpha.gather.mvp.model.UserModel;

import rx.Observer;

public class BindIdcardPresenter extends BasePresenter<BindIdcardContract.View> implements BindIdcardContract.Presenter {

    UserModel userModel = new UserModel();

    public BindIdcardPresenter(BindIdcardContract.View view) {
        super(view);
    }

    /**
     * The three strings go to the model unchanged, with no format check here.
     */
    @Override
    public void bindIdCard(String idCardNo, String realname, String phone) {
        addSubscription(userModel.bindIdCard(idCardNo, realname, phone, new Observer<BaseResponse<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                // Any exception ends in bindFail, once the view is still attached.
                view.bindFail();
            }

            @Override
            public void onNext(BaseResponse<String> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // Only a 200 status passes the string body on. Other statuses are reported as
                // bindFail, the same as an exception.
                if (response.getStatus() == 200) {
                    view.bindSuccess(response.getBody());
                } else {
                    view.bindFail();
                }
            }
        }));
    }
}
