/*
 * Contract with two independent requests, each with its own three view callbacks: a paged,
 * location-aware virtual money detail query that yields a UserConsumeResponse, and a share action
 * that yields a ShareCouponResponse. Fail and intercept calls carry no data.
 */
package com.alpha.gather.mvp.contract.consume;

import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.entity.cousumgold.UserConsumeResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface UserVirtualContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取用户虚拟币
         * @param userId 用户id
         * @param accessType 用户类型
         */
        void getUserVirtualMoneyDetail(String userId, String accessType,double latitude,double longitude,int pageNo,int PageSize);

        /**
         * 第三方分享虚拟币
         *
         * @param userId     用户id
         * @param shareTo    分享平台
         */
        void doShareVirtualMoney(String userId, String shareTo);
    }
    interface View extends IBaseView {
        void getUserVirtualMoneyDetailSuccess(UserConsumeResponse userCouponResponse);
        void getUserVirtualMoneyDetailFail();
        void getUserVirtualMoneyDetailIntercept();

        /**
         * Sharing reuses the coupon share response type rather than a type of its own.
         */
        void doShareVirtualMoneySuccess(ShareCouponResponse shareCouponResponse);
        void doShareVirtualMoneyFail();
        void doShareVirtualMoneyIntercept();
    }
}
