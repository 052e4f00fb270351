/*
 * Submits a new username through MemberModel and reports the outcome to the view. A 200 reply
 * passes its ValueItem body to setUsernameSucess, and an intercept-flagged error calls
 * setUsernameIntercept and returns. Any other error or status calls setUsernameFail.
 */
package com.alpha.gather.mvp.presenter.member;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.memeber.ChangeUsernameContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class ChangeUsernamePresenter extends BasePresenter<ChangeUsernameContract.View> implements ChangeUsernameContract.Presenter {

    MemberModel memberModel;

    public ChangeUsernamePresenter(ChangeUsernameContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void setUsername(String username) {
        addSubscription(memberModel.setUsername(username, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returning right after the intercept callback keeps setUsernameFail from also
                // firing for the same error.
                if (ExceptonUtil.isInterceptException(e)){
                    view.setUsernameIntercept();
                    return;
                }
                view.setUsernameFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                // A non-200 status such as 400 is reported the same way as a thrown error, through
                // setUsernameFail.
                if (response.getStatus()==200){
                    view.setUsernameSucess(response.getBody());
                }else {
                    view.setUsernameFail();
                }
            }
        }));
    }
}
