/*
 * Handles the member message inbox through MerchantModel: fetching a page of received messages,
 * deleting one message and marking one as read. Each call registers its Observer with
 * addSubscription, and each callback returns early when isViewAttach is false. All three requests
 * share the view's loadFail for stream errors and for any status other than 200, so that callback
 * alone does not tell the view which action failed.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.MsgListEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.MsgContact;
import com.alpha.gather.mvp.model.MerchantModel;

import rx.Observer;

public class MsgListPresenter extends BasePresenter<MsgContact.View> implements MsgContact.Presenter {

    /**
     * A MerchantModel instance, created with the presenter and used by all three message requests.
     */
    MerchantModel consumeModel = new MerchantModel();

    public MsgListPresenter(MsgContact.View view) {
        super(view);
    }

    @Override
    public void getMemberMsgReceiveList(int page) {
        // page is forwarded as is; on status 200 the MsgListEntity body for that page goes to
        // getMemberMsgReceiveList.
        addSubscription(consumeModel.getMemberMsgReceiveList(page, new Observer<BaseResponse<MsgListEntity>>() {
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
            public void onNext(BaseResponse<MsgListEntity> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200 ) {
                    view.getMemberMsgReceiveList(response.getBody());
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void delMemberMsg(String msgId) {
        // Deletes the message with the given msgId; the result comes back as a ValueItem response.
        addSubscription(consumeModel.delMemberMsg(msgId, new Observer<BaseResponse<ValueItem>>() {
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
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200 ) {
                    // Unlike the other two success paths, the whole BaseResponse is handed to
                    // delMemberMsg rather than only its body.
                    view.delMemberMsg(response);
                } else {
                    view.loadFail();
                }
            }
        }));
    }

    @Override
    public void readMemberMsgReceive(String msgId) {
        addSubscription(consumeModel.readMemberMsgReceive(msgId, new Observer<BaseResponse<ValueItem>>() {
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
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200 ) {
                   // Only the status matters here; the ValueItem body is not passed to
                   // readMemberMsgReceive.
                   view.readMemberMsgReceive();
                } else {
                    view.loadFail();
                }
            }
        }));
    }
}
