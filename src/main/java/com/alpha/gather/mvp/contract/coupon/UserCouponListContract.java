/*
 * Contract for listing a user's coupons at a location; the presenter takes longitude before
 * latitude, and the view gets a UserCoupon object or a fail or intercept call without data.
 */
package com.alpha.gather.mvp.contract.coupon;

import com.alpha.gather.entity.coupon.UserCoupon;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface UserCouponListContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取用户优惠券
         * @param userId 用户id
         * @param longitude 经度
         */
        void getUserCouponList(String userId, double longitude,double latitude);
    }
    interface View extends IBaseView {
        void getUserCouponListSuccess(UserCoupon userCouponResponse);
        void getUserCouponListFail();
        void getUserCouponListIntercept();
    }
}
