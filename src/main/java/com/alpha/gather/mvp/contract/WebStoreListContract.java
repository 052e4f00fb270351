/*
 * Loads WebStoreDetail items one page at a time. getOnlineMerchantList takes key, cId, page and
 * num and answers through showWebStoreList or getWebStoreListFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.WebStoreDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface WebStoreListContract {

    interface View extends IBaseView{

        void showWebStoreList(List<WebStoreDetail> webStoreDetailList);

        void getWebStoreListFail();

    }

    interface Presenter extends IBasePresenter{

        void getOnlineMerchantList(String key, String cId, int page, int num);

    }
}
