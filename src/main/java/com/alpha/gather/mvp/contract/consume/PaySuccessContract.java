/*
 * Contract for reporting an offline payment as successful by order id; the view gets a
 * ScanMerchant on success, otherwise a fail or intercept call without data.
 */
package com.alpha.gather.mvp.contract.consume;

import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface PaySuccessContract {
    interface Presenter extends IBasePresenter {
        /**
         * 消费者线下支付成功
         * @param orderId 订单id
         */
        void offlinePaySuccess(String orderId);
    }
    interface View extends IBaseView {
        void offlinePaySuccessSuccess(ScanMerchant scanMerchant);
        void offlinePaySuccessFail();
        void offlinePaySuccessIntercept();
    }
}
