/*
 * Defines the view and presenter pair for loading a mall product by its code. The view shows a
 * MallProductDetail on success and calls showFail otherwise.
 */
package com.alpha.gather.mvp.contract.mall;

import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ProductDetailContractV2 {
    public interface View extends IBaseView{
        void showProduct(MallProductDetail product);
        void showFail();
    }
    public interface Presenter extends IBasePresenter{
        void getProductDetail(String code);
    }
}
