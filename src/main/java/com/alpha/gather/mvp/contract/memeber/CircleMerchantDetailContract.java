/*
 * Pairs a presenter request keyed by one string id with view callbacks: a single
 * CircleMerchantStat on success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.memeber;

import com.alpha.gather.entity.areamerchant.CircleMerchantStat;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CircleMerchantDetailContract {
    interface View extends IBaseView{
        void getTradingAreaMerchantDetailSuccess(CircleMerchantStat circleMerchantStat);
        void getTradingAreaMerchantDetailFail();
        void getTradingAreaMerchantDetailIntercept();
    }
    interface Presenter extends IBasePresenter{
        /**
         * The id is a String here, unlike the two int ids of the list request in
         * AreaMerchantContract.
         */
        void getTradingAreaMerchantDetail(String id);
    }
}
