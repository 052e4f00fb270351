/*
 * Fetches the unread-message count for the navigation tabs through MemberModel's
 * getMemberMsgReceiveCount. The request's Observer is registered with addSubscription, and both
 * callbacks return early when isViewAttach is false. A status of 200 passes the NoReadEntity body
 * to the view, while stream errors and other statuses both call loadFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.NoReadEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.NavTabContract;
import com.alpha.gather.mvp.model.MemberModel;

import rx.Observer;

public class NavPresenter extends BasePresenter<NavTabContract.View> implements NavTabContract.Presenter {

    /**
     * A MemberModel instance held for the presenter's lifetime and used only by this one request.
     */
    MemberModel consumeModel = new MemberModel();

    public NavPresenter(NavTabContract.View view) {
        super(view);
    }

    @Override
    public void getMemberMsgReceiveCount() {
        addSubscription(consumeModel.getMemberMsgReceiveCount(new Observer<BaseResponse<NoReadEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                view.loadFail();
            }

            @Override
            public void onNext(BaseResponse<NoReadEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getMemberMsgReceiveCount(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

}
