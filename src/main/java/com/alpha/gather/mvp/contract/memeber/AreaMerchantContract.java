/*
 * Pairs a presenter request taking two int ids with view callbacks for its outcome: a list of
 * AreaMerchantItem on success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.memeber;

import com.alpha.gather.entity.areamerchant.AreaMerchantItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface AreaMerchantContract {
    interface View extends IBaseView{
        void getTradingAreaMerchantListSucess(List<AreaMerchantItem> list);
        void getTradingAreaMerchantListFail();
        void getTradingAreaMerchantListIntercept();
    }
    interface Presenter extends IBasePresenter{
        void getTradingAreaMerchantList(int agentUserId, int id);
    }
}
