/*
 * Submits an online order from an address id and a list of confirmed items. The View gets a
 * WechatPayReq through showUnified, or placeOrderFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.OrderConfirmItem;
import com.alpha.gather.entity.pay.WechatPayReq;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface SubmitOrderContract {
    interface View extends IBaseView {
        void placeOrderFail();

        void showUnified(WechatPayReq data);
    }

    interface Presenter extends IBasePresenter {
        /**
         * addressId is a boxed Integer, so it may be passed as null.
         */
        void submitOnlineOrder(Integer addressId, List<OrderConfirmItem> list);
    }
}
