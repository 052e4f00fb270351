/*
 * The presenter fetches award records for a merchant, filtered by type and date and delivered one
 * page at a time with a refresh type, and it also fetches the list of award types. The view
 * receives each list, and only the records have a failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.BenefitItem;
import com.alpha.gather.entity.SmartSortItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface BenefitListContract {

    public interface View extends IBaseView {
        void loadAwardRecordListFail();

        void showAwardRecordList(List<BenefitItem> awardRecords);

        void getAwardTypeList(List<SmartSortItem> awardTypeList);
    }

    public interface Presenter extends IBasePresenter {
        void getAwardRecordList(String merchantId, String typeId, String searchDate, int pageNo, int refreshType);

        void getAwardTypeList();
    }
}
