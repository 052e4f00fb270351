/*
 * Defines the view and presenter pair for points earned by referring members. The presenter loads
 * them by user id, and the view shows a MemberPromotion or is told that the load failed.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.integral.MemberPromotion;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface MemberPromotionContract {


    public interface View extends IBaseView {
        /**
         * 显示推广会员积分
         */
        void showMemberReferral(MemberPromotion promotion);

        void loadMemberReferralFail();
    }

    public interface Presenter extends IBasePresenter {

        void getPointRecordOfMemberReferral(long userId);
    }
}
