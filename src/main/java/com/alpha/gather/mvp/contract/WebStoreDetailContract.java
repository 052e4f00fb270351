/*
 * Loads one WebStoreDetail by mId with page and num. The View has the single callback
 * showWebStoreDetail and no failure callback of its own.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface WebStoreDetailContract {

    interface View extends IBaseView{

        void showWebStoreDetail(WebStoreDetail webStoreDetail);

    }

    interface Presenter extends IBasePresenter{

        void getOnlineMerchantDetail(String mId,int page,int num);

    }
}
