/*
 * Contract for viewing a coupon near a location and for sharing it; each request has its own
 * success, fail and intercept view callbacks, with a CouponDetail or ShareCouponResponse on
 * success.
 */
package com.alpha.gather.mvp.contract.coupon;

import com.alpha.gather.entity.coupon.CouponDetail;
import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CouponDetailContract {
    interface Presenter extends IBasePresenter {

        void getCouponDetail(String couponId,String userId,String storeId,double latitude,double longitude);

        /**
         * Unlike the detail request, which takes the coupon id as a string, this one takes it as
         * an int.
         */
        void doShareCoupon(String userId, String accessType, int couponId);

    }
    interface View extends IBaseView {
        void getCouponDetailSuccess(CouponDetail couponDetail);
        void getCouponDetailDetailFail();
        void getCouponDetailIntercept();

        void doShareCouponSuccess(ShareCouponResponse shareCouponResponse);
        void doShareCouponFail();
        void doShareCouponIntercept();
    }
}
