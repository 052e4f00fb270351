/*
 * Pairs a presenter request keyed by an apply-record id string with view callbacks: a
 * MerchantVerifyResponse on success, or one argument-less failure callback.
 */
package com.alpha.gather.mvp.contract.merchant;

import com.alpha.gather.entity.merchant.MerchantVerifyResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface MerchantVerifyDetailContract {
    interface View extends IBaseView {
        void detailSuccess(MerchantVerifyResponse response);

        void detailFail();
    }

    interface Presenter extends IBasePresenter {
        void getIronMerchantDetail(String applyRecordId);
    }
}
