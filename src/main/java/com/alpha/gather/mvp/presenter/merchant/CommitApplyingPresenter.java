/*
 * Loads one page of merchant applications through MerchantModel and passes either the list or a
 * failure signal to the view. The paging arguments go to the model unchanged, and both callbacks
 * return early when isViewAttach() is false.
 */
package com.alpha.gather.mvp.presenter.merchant;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.merchant.MerchantCommitApplying;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.merchant.CommitApplyingContract;
import com.alpha.gather.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class CommitApplyingPresenter extends BasePresenter<CommitApplyingContract.View> implements CommitApplyingContract.Presenter {

    MerchantModel merchantModel = new MerchantModel();

    public CommitApplyingPresenter(CommitApplyingContract.View view) {
        super(view);
    }

    @Override
    public void getApplyMerchantList(int pageNum, int pageSize) {
        addSubscription(merchantModel.getApplyMerchantList(pageNum, pageSize, new Observer<BaseResponse<List<MerchantCommitApplying>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                // Any thrown error collapses into applyingFail, so the view gets no detail about
                // its cause.
                view.applyingFail();
            }

            @Override
            public void onNext(BaseResponse<List<MerchantCommitApplying>> response) {
                if (!isViewAttach()) {
                    return;
                }
                // The body is handed over only when the status is exactly 200; any other status,
                // even with a body present, calls applyingFail instead.
                if (response.getStatus() == 200) {
                    //成功
                    view.applyingSuccess(response.getBody());
                } else {
                    //失败
                    view.applyingFail();
                }
            }
        }));
    }

}
