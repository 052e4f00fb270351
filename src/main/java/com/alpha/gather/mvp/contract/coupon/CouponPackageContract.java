package com.alpha.gather.mvp.contract.coupon;

import com.alpha.gather.entity.coupon.CouponPackageResponse;
import com.alpha.gather.entity.coupon.ScanMerchantResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CouponPackageContract {
    /**
     * getCouponPackageDetail takes longitude before latitude, the reverse of most other contracts.
     * Both are doubles, so swapped arguments still compile.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 获取优惠券套餐详情
         * @param couponPackageId 套餐 id
         * @param storeId         商家id
         * @param accessType      用户id
         * @param longitude       经度
         * @param latitude        纬度
         */
        void getCouponPackageDetail(String couponPackageId, String storeId, String accessType,double longitude,double latitude);


        /**
         * @param uuid            调起支付生成的唯一uuid标识
         * @param couponPackageId 套餐 id
         */
        void getCouponPackagePayDetail(String uuid,String couponPackageId);
    }
    interface View extends IBaseView {
        void getCouponPackageDetailSuccess(CouponPackageResponse couponPackageResponse);
        void getCouponPackageDetailFail();
        void getCouponPackageDetailIntercept();

        /**
         * Pay detail success returns a ScanMerchantResponse, looked up by the uuid created when
         * the payment was started.
         */
        void getCouponPackagePayDetailSuccess(ScanMerchantResponse scanMerchantResponse);
        void getCouponPackagePayDetailFail();
        void getCouponPackagePayDetailIntercept();
    }
}
