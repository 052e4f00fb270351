/*
 * Both presenter calls take an order number. orderInfo fetches the order as a
 * BusinessCircleOrderInfoEntity, and getPayStartMsg fetches a PlaceOrderResponse for starting
 * payment; each has its own failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.BusinessCircleOrderInfoEntity;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BusinessCirclePayContract {

    public interface View extends IBaseView {
        void orderInfo(BusinessCircleOrderInfoEntity entity);

        void orderInfoFail();

        void getPayStartMsg(PlaceOrderResponse entity);

        void getPayStartFail();
    }

    public interface Presenter extends IBasePresenter {
        void orderInfo(String orderNo);

        void getPayStartMsg(String orderNo);
    }
}
