/*
 * Defines the view and presenter pair for points earned by referring merchants, loaded by user id.
 * On success the view receives a MerchantPromotion, and on failure it gets a callback with no
 * data.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.integral.MerchantPromotion;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface MerchantPromotionContract {


    public interface View extends IBaseView {
        void showMerchantReferral(MerchantPromotion promotion);

        void loadMerchantReferralFail();
    }

    public interface Presenter extends IBasePresenter {
        void getPointRecordOfMerchantReferral(long userId);

    }
}
