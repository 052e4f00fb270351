/*
 * Binds a WeChat account to the user through UserModel with the given code. On status 200
 * bindWxSuccess receives the User, and for any other status it receives null. Transport errors go
 * to bindWxFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BindWechatContract;
import com.alpha.gather.mvp.model.UserModel;

import rx.Observer;

public class BindWechatPresenter extends BasePresenter<BindWechatContract.View> implements BindWechatContract.Presenter {
    UserModel userModel=new UserModel();
    public BindWechatPresenter(BindWechatContract.View view) {
        super(view);
    }

    @Override
    public void bindWx(String code) {
        // The code is passed to the model as received, with no check here.
        addSubscription(userModel.bindWx(code, new Observer<BaseResponse<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns early without touching the view when it has been detached.
                if (isViewAttach() == false) {
                    return;
                }
                view.bindWxFail();
            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // A 200 status delivers the body. Other statuses still call bindWxSuccess, but
                // with a null argument.
                if (response.getStatus() == 200) {
                    view.bindWxSuccess(response.getBody());
                }   else{
                    view.bindWxSuccess(null);
                }
            }
        }));
    }
}
