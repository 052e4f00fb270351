/*
 * Declares two presenter requests, paying an order by numeric id and fetching pay detail by order
 * serial and code, with view callbacks for a PlaceOrderResponse, a ScanMerchantWrap and one
 * argument-less failure.
 */
package com.alpha.gather.mvp.contract.order;

import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchantWrap;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OrderPayContract {
    interface View extends IBaseView {

        void showPayOnlineOrder(PlaceOrderResponse data);

        void payFail();

        void getOnlineOrderPayDetailSuccess(ScanMerchantWrap data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * The order id is a long here, while the other order contracts pass it as a String.
         */
        void payOnlineOrder(long orderId);

        void getOnlineOrderPayDetail(String orderSn, String code);
    }
}
