/*
 * Contract for fetching a package QR code given an access type and a package id; the view gets the
 * code wrapped in a ValueItem, or a fail or intercept call without data.
 */
package com.alpha.gather.mvp.contract.coupon;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CouponQRCodeContract {
    interface Presenter extends IBasePresenter {
        /**
         * 获取查看码
         *
         * @param accessType   消费者id
         * @param packageId    套餐id
         */
        void getCouponPackageQRCode(String accessType, String packageId);
    }
    interface View extends IBaseView {
        void getCouponPackageQRCodeSuccess(ValueItem valueItem);
        void getCouponPackageQRCodeFail();
        void getCouponPackageQRCodeIntercept();
    }
}
