/*
 * Fetches one page of online merchants through MerchantModel and routes the result to
 * onLineSuccess or onLineFail. pageNum and pageSize pass through untouched, and the subscription
 * is registered with addSubscription.
 */
package com.alpha.gather.mvp.presenter.merchant;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.merchant.CommitOnlineContract;
import com.alpha.gather.mvp.model.MerchantModel;

import java.util.List;

import rx.Observer;

public class CommitOnlinePresenter extends BasePresenter<CommitOnlineContract.View> implements CommitOnlineContract.Presenter {
    MerchantModel merchantModel = new MerchantModel();

    public CommitOnlinePresenter(CommitOnlineContract.View view) {
        super(view);
    }

    @Override
    public void getActiveMerchantList(int pageNum, int pageSize) {
        addSubscription(merchantModel.getActiveMerchantList(pageNum, pageSize, new Observer<BaseResponse<List<MerchantCommitOnline>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Checked before any view call, so an error or response that arrives while
                // isViewAttach() is false is dropped silently.
                if (!isViewAttach()) {
                    return;
                }
                view.onLineFail();
            }

            @Override
            public void onNext(BaseResponse<List<MerchantCommitOnline>> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Status 200 is the single success value; for example, a response with status 401
                // reaches onLineFail just as a network error would.
                if (response.getStatus() == 200) {
                    //成功
                    view.onLineSuccess(response.getBody());
                } else {
                    //失败
                    view.onLineFail();
                }
            }
        }));
    }
}
