/*
 * The presenter asks for a count and a paged list of the merchants referred by a merchant. Both
 * are filtered by keyword, and the list is also filtered by date. The view gets the count as a
 * ValueItem and the list as BusinessFirmItems, each with its own failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.BusinessFirmItem;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface BusinessFirmContract {

    public interface View extends IBaseView {
        void loadMerhantFail();

        void showMerchantList(List<BusinessFirmItem> businessFirms);

        void loadDirectCountFail();

        void showMerchantCount(ValueItem valueItem);
    }

    public interface Presenter extends IBasePresenter {
        void getMerchantReferrerCount(String merchantId, String keyword);

        void getMerchantReferrerList(String merchantId, String keyword, String searchDate, int pageNo, int refreshType);
    }
}
