/*
 * Defines the view and presenter pair for an online merchant's detail, requested by merchant id.
 * On success the view receives a MallProductDetail, the same type that ProductDetailContractV2
 * delivers.
 */
package com.alpha.gather.mvp.contract.mall;

import com.alpha.gather.entity.mall.MallProductDetail;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface OnlineMerchantDetailContract {

    public interface View extends IBaseView {
        void getOnlineMerchantDetailSuccess(MallProductDetail data);
        void getOnlineMerchantDetailFail();
        void getOnlineMerchantDetailIntercept();
    }

    public interface Presenter extends IBasePresenter {
        void getOnlineMerchantDetail(String merchantId);
    }
}
