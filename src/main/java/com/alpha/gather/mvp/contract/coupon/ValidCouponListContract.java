/*
 * Contract for listing coupons usable for a payment: the amount arrives as a string along with a
 * uuid and user id, and the view gets a CouponSelectResponse or a fail or intercept call.
 */
package com.alpha.gather.mvp.contract.coupon;

import com.alpha.gather.entity.coupon.CouponSelectResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ValidCouponListContract {
    interface Presenter extends IBasePresenter {

        /**
         * 获取有效的优惠券列表
         * @param amount 付款的钱数
         */
         void getValidCouponList(String amount,String uuid,String userId);

    }
    interface View extends IBaseView {
        void getValidCouponListSuccess(CouponSelectResponse couponSelectResponse);
        void getValidCouponListFail();
        void getValidCouponListIntercept();
    }
}
