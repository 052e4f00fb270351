/*
 * Lists products with categories. getProductList takes mId, cId, key, page and num and answers
 * through showWebStoreDetail or loadWebStoreListFail. getProductCategoryList answers through the
 * same-named View method.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.WebStoreClassEntity;
import com.alpha.gather.entity.mall.MallProductItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface WebStoreContract {

    interface View extends IBaseView{

        /**
         * Despite its name, this callback receives the product list as a List of MallProductItem.
         */
        void showWebStoreDetail(List<MallProductItem> mallProductItemList);

        void loadWebStoreListFail();

        void getProductCategoryList(List<WebStoreClassEntity> result);

    }

    interface Presenter extends IBasePresenter{

        void getProductList(String mId,String cId,String key,int page,int num);

        void getProductCategoryList();

    }
}
