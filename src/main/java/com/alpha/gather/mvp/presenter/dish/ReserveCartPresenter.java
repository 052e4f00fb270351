/*
 * Reads a user's reservation cart through MemberModel and passes the ReserveCartResponse body to
 * the view. One request uses one anonymous Observer. Errors go to getReserveCartIntercept when
 * ExceptonUtil.isInterceptException accepts them, and to getReserveCartFail otherwise. Replies
 * with status 200 go to getReserveCartSuccess, and all other statuses also go to
 * getReserveCartFail.
 */
package com.alpha.gather.mvp.presenter.dish;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.dish.ReserveCartResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.dish.ReserveCartContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class ReserveCartPresenter extends BasePresenter<ReserveCartContract.View> implements ReserveCartContract.Presenter {
    MemberModel memberModel = new MemberModel();

    public ReserveCartPresenter(ReserveCartContract.View view) {
        super(view);
    }

    @Override
    public void getReserveCart(String userId) {
        addSubscription(memberModel.getReserveCart(userId,new Observer<BaseResponse<ReserveCartResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Checked before the error is classified, so a detached view receives neither
                // callback.
                if(!isViewAttach()){
                    return;
                }
                if(ExceptonUtil.isInterceptException(e)){
                    view.getReserveCartIntercept();
                }else {
                    view.getReserveCartFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ReserveCartResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                // A reply with any other status, e.g. 404, is reported exactly like a
                // non-intercept error.
                if(response.getStatus() == 200){
                    view.getReserveCartSuccess(response.getBody());
                }else {
                    view.getReserveCartFail();
                }
            }
        }));
    }
}
