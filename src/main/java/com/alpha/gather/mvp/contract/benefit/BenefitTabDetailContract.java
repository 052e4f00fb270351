/*
 * Pairs a presenter that asks for a user's merchant tab details and for an award graph by user and
 * business id with a view whose callbacks get a BenefitTabDetails object or a list of
 * SimpleProfitItem, or a failure without data.
 */
package com.alpha.gather.mvp.contract.benefit;

import com.alpha.gather.entity.SimpleProfitItem;
import com.alpha.gather.entity.benefit.BenefitTabDetails;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface BenefitTabDetailContract {
    interface Presenter extends IBasePresenter {
        /**获取商家简要信息
         * @param userId
         */
        void getMerchantTabDetails(String userId);


        /**
         * 获取收益走势图
         */
        void getAwardGraph2(String userId,String bussinessId);
    }
    interface View extends IBaseView {
        void getMerchantTabDetailsSuccess(BenefitTabDetails mBenefitTabDetails);
        void getMerchantTabDetailsFail();
        /**
         * The graph arrives as a plain list of items.
         */
        void getAwardGraph2Success(List<SimpleProfitItem> simpleProfitItemList);
        void getAwardGraph2Fail();
    }
}
