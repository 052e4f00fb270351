/*
 * Backs a record list keyed by uid with two requests. getOfflinePayRecordCount answers through
 * showOfflinePayRecordCount with a ValueItem, and getOfflinePayRecordList answers through
 * showOfflinePayList or loadOfflinePayListFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.OfflineConsumptionItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

/**
 * 线下支付
 */
public interface OfflinePayListContract {

    interface View extends IBaseView {
        void showOfflinePayRecordCount(ValueItem data);

        void showOfflinePayList(List<OfflineConsumptionItem> list);

        void loadOfflinePayListFail();

    }

    interface Presenter extends IBasePresenter {

        void getOfflinePayRecordCount(String uid);

        /**
         * page and num follow uid here, while the count request takes only uid.
         */
        void getOfflinePayRecordList(String uid, int page, int num);
    }
}
