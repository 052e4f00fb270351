/*
 * Declares a merchant listing with industry data. getMerchantList answers through showMerchantList
 * and getIndustryInfo through showIndustryInfoList, with loadFail as the single failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.IndustryType;
import com.alpha.gather.entity.MerchantItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface LeagueBusinessContract {

    interface View extends IBaseView {
        void showMerchantList(List<MerchantItem> result);

        void showIndustryInfoList(List<IndustryType> result);

        void loadFail();

    }

    interface Presenter extends IBasePresenter {

        /**
         * Takes nine arguments in a fixed order: five String fields, then location as lg and la,
         * then page and num.
         */
        void getMerchantList(String key, String cId, String aId ,String cName , String dState, double lg, double la , int page , int num);

        void getIndustryInfo();

    }
}
