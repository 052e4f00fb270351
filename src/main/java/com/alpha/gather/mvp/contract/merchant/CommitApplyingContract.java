/*
 * Pairs a paged presenter request, taking a page number and a page size, with view callbacks: a
 * MerchantCommitApplying list on success, or one argument-less failure callback, with no third
 * callback.
 */
package com.alpha.gather.mvp.contract.merchant;

import com.alpha.gather.entity.merchant.MerchantCommitApplying;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface CommitApplyingContract {
    interface View extends IBaseView {
        void applyingSuccess(List<MerchantCommitApplying> result);
        void applyingFail();
    }
    interface Presenter extends IBasePresenter{
        void getApplyMerchantList(int pageNum,int pageSize);
    }
}
