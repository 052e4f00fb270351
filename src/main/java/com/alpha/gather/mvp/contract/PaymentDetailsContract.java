/*
 * Declares payment requests for offline scans, online orders and coupon packages. The View
 * receives a PlaceOrderResponse through showUnified and a ScanMerchant through showOfflinePay, and
 * it has two failure callbacks, placeOrderFail and payFail. The View's method names do not match
 * the Presenter's, so this contract does not fix which callback answers which request.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface PaymentDetailsContract {


    interface View extends IBaseView {

        void showUnified(PlaceOrderResponse unifiedOrder);

        void showOfflinePay(ScanMerchant scanMerchant);

        void onlineOrderPayByPasswordSuccess();

        void isIntercept();

        void placeOrderFail();

        void payFail();
    }

    interface Presenter extends IBasePresenter {
        /**
         * amount is a long here, while the other Presenter methods pass amount as a String. The
         * goods ids are passed as a List of Long.
         */
        void unifiedOrder(String couponId, long amount, String remark, String couponCode, String couponCode1, String addressParam, String memer, String memberId, String positionId , List<Long> listGoodsId) ;

        /**
         * posId is an int and amount is a String. Three coupon code Strings and merchantId are
         * passed separately before the goods id list.
         */
        void offlinePayByPayPassword(String couponId, int posId, String keyNo, String amount, String remark, String couponCode, String couponCode1, String couponCode2, String merchantId ,List<Long> listGoodsId);

        void offlinePaySuccess(String payNo);

        void unifiedOnlineOrder(String couponId, String amount, String remark, String couponCode, String couponCode1 , String addressId);

        /**
         * Takes the same arguments in the same order as unifiedOnlineOrder, with payPassword added
         * at the end.
         */
        void onlineOrderPayByPassword(String couponId, String amount, String remark, String couponCode, String couponCode1 , String addressId, String payPassword);

        void unifiedCouponPackageOrder(String couponId, String amount, String remark, String couponCode, String couponCode1);

        /**
         * Takes the same arguments as unifiedCouponPackageOrder, with payPassword appended.
         */
        void couponPackagePayByPassword(String couponId, String amount, String remark, String couponCode, String couponCode1, String payPassword);
    }


}
