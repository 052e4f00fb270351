/*
 * Lists orders and shows a single order. getOrderList pages by categoryId into showOrderList, and
 * getOrderInfo loads an orderId into showOrderInfo. cancelDeskPay answers through the same-named
 * View method with no data, and loadFail is the single failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.StraigtOrderInfoEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface StraigtOrderContract {

    interface View extends IBaseView {
        void showOrderInfo(StraigtOrderInfoEntity entity);

        void loadFail();

        void showOrderList(List<OfflineConsumptionItem> list);

        /**
         * Returns no data, so a changed order is only seen after another getOrderInfo or
         * getOrderList.
         */
        void cancelDeskPay();
    }

    interface Presenter extends IBasePresenter {
        void getOrderList(String categoryId, int page, int pageSize);

        void getOrderInfo(String orderId);

        void cancelDeskPay(String orderId);
    }
}
