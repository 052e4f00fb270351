/*
 * Mirrors CommitApplyingContract for active merchants: a paged request by page number and size, a
 * MerchantCommitOnline list on success, or one argument-less failure callback.
 */
package com.alpha.gather.mvp.contract.merchant;

import com.alpha.gather.entity.merchant.MerchantCommitOnline;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface CommitOnlineContract {
    interface View extends IBaseView{
        void onLineSuccess(List<MerchantCommitOnline> result);
        void onLineFail();
    }
    interface Presenter extends IBasePresenter{
        void getActiveMerchantList(int pageNum,int pageSize);
    }
}
