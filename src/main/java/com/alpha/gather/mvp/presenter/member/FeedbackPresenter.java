/*
 * Posts user feedback text through MemberModel and reports the result. A 200 reply passes its
 * ValueItem body to addFeedbackSucess, and an error that ExceptonUtil.isInterceptException flags
 * calls addFeedbackIntercept. Any other error or non-200 status calls addFeedbackFail.
 */
package com.alpha.gather.mvp.presenter.member;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.memeber.FeedbackContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class FeedbackPresenter extends BasePresenter<FeedbackContract.View> implements FeedbackContract.Presenter {

    MemberModel memberModel;

    public FeedbackPresenter(FeedbackContract.View view) {
        super(view);
        memberModel=new MemberModel();
    }

    @Override
    public void addFeedback(String content) {
        // content goes to the model unchanged; this class does no length or empty check on it.
        addSubscription(memberModel.addFeedback(content, new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returning after the intercept callback keeps addFeedbackFail from also firing
                // for the same error.
                if (ExceptonUtil.isInterceptException(e)){
                    view.addFeedbackIntercept();
                    return;
                }
                view.addFeedbackFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (response.getStatus()==200){
                    view.addFeedbackSucess(response.getBody());
                }else {
                    view.addFeedbackFail();
                }
            }
        }));
    }
}
