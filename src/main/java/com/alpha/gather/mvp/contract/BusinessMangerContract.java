/*
 * Loads trading areas and, given an int area id, that area's merchants. onFail and onServiceFail
 * are separate failure callbacks, and the presenter decides which one a request uses.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.AreaMerchantItemNewEntity;
import com.alpha.gather.entity.BuniessServiceMagEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BusinessMangerContract {

    public interface View extends IBaseView {

        void onFail();

        void onServiceFail();

        void getTradingAreaList(BuniessServiceMagEntity value);

        void getTradingAreaMerchantList(AreaMerchantItemNewEntity value);
    }

    public interface Presenter extends IBasePresenter {
        void getTradingAreaList();

        void getTradingAreaMerchantList(int areaId);
    }
}
