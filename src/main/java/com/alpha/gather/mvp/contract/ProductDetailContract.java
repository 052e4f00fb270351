/*
 * Loads one product by String id. getProductDetail answers through showProduct with a ProductItem
 * or through showFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.ProductItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ProductDetailContract {

    interface View extends IBaseView {

        void showProduct(ProductItem result);

        void showFail();
    }

    interface Presenter extends IBasePresenter {

        void getProductDetail(String id);

    }
}
