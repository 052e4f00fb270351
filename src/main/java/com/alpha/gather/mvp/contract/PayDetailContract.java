/*
 * Covers payment for desk, reserve and team orders, plus a plain payDetail lookup. Each order kind
 * has three requests: a pay-detail fetch, a unified order answered with a PlaceOrderResponse, and
 * a pay-by-password call. Every Presenter method has a same-named View callback. Failures come
 * back through payDetailFail or payDeskDetailFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.ScanMerchantEntity;
import com.alpha.gather.entity.SerialNoEntity;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface PayDetailContract {

    interface View extends IBaseView {

        void payDetail(ScanMerchantEntity entity);

        void payDetailFail();

        /**
         * This is the only failure callback that carries an int code, so the View can tell failure
         * cases apart by that code.
         */
        void payDeskDetailFail(int code);

        void getDeskOrderPayDetail(ScanMerchantEntity scanMerchant);

        void unifiedDeskOrder(PlaceOrderResponse response);

        /**
         * Desk password payment answers with a SerialNoEntity, while the reserve and team password
         * payments answer with a PlaceOrderResponse.
         */
        void deskPayByPassword(SerialNoEntity entity);

        void getReserveOrderPayDetail(ScanMerchantEntity scanMerchant);

        void unifiedReserveOrder(PlaceOrderResponse response);

        void reservePayByPassword(PlaceOrderResponse response);

        void getTeamOrderPayDetail(ScanMerchantEntity response);

        void unifiedTeamOrder(PlaceOrderResponse response);

        void teamOrderPayByPassword(PlaceOrderResponse response);

    }

    interface Presenter extends IBasePresenter {

        void payDetail(String orerId);

        void getDeskOrderPayDetail(String id);

        /**
         * All ids and the amount are Strings, and cartIds is one String rather than a list.
         */
        void unifiedDeskOrder(String cartIds, String merchantId, String amount, String remark, String couponId);

        /**
         * Takes six Strings in a fixed order. couponCode1 and couponCode2 are separated by amount
         * and remark, so callers must match each position exactly.
         */
        void deskPayByPassword(String couponId, String orderId, String couponCode1, String amount, String remark, String couponCode2);

        void getReserveOrderPayDetail(String id);

        /**
         * couponCode comes before remark here, while unifiedDeskOrder puts remark before couponId.
         */
        void unifiedReserveOrder(String cartIds, String merchantId, String amount, String couponCode ,String remark);

        void reservePayByPassword(String couponId, String orderId, String amount, String remark, String couponCode, String couponCode1);

        /**
         * Keyed by traderno instead of the plain id that the desk and reserve fetches take.
         */
        void getTeamOrderPayDetail(String traderno);

        /**
         * Takes no cart or merchant, only coupon data and the amount.
         */
        void unifiedTeamOrder(String couponId, String amount, String couponCode);

        void teamOrderPayByPassword(String couponId, String orderId, String amount);
    }
}
