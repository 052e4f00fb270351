/*
 * Defines the view and presenter pair for confirming and placing an online order.
 * toCreateOnlineOrder sends a cart id and a list of OrderConfirmReq and gets back an
 * OrderConfirmRes. createOnlineOrder sends the same kind of cart id and request list plus a code,
 * and returns a ScanMerchant.
 */
package com.alpha.gather.mvp.contract.mall;

import com.alpha.gather.entity.mall.OrderConfirmReq;
import com.alpha.gather.entity.mall.OrderConfirmRes;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface ToCreateOrderContract {
    public interface View extends IBaseView {
        void createOnlineOrderSuccess(ScanMerchant data);
        void createOnlineOrderFail();
        void createOnlineOrderIntercept();


        void toCreateOnlineOrderSuccess(OrderConfirmRes data);
        void toCreateOnlineOrderFail();
        void toCreateOnlineOrderIntercept();

    }

    public interface Presenter extends IBasePresenter {
        /**
         * Each of the two requests has its own success, fail and intercept callbacks on the view,
         * so the view can tell their results apart.
         */
        void createOnlineOrder(String cartId,String code,List<OrderConfirmReq> request);
        void toCreateOnlineOrder(String cartId,List<OrderConfirmReq> request);
    }
}
