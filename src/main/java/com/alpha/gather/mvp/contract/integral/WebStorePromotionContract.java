/*
 * Defines the view and presenter pair for points earned by referring online stores. A user id goes
 * to the presenter, and the view shows the resulting WebstorePromotion or reports that loading
 * failed.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.integral.WebstorePromotion;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface WebStorePromotionContract {


    public interface View extends IBaseView {
        /**
         * 显示推广线上店铺积分
         */
        void showOnlineReferral(WebstorePromotion promotion);

        void loadOnlineReferralFail();
    }

    public interface Presenter extends IBasePresenter {


        /**
         * 推广线上店铺积分
         */
        void getPointRecordOfOnlineReferral(long userId);
    }
}
