/*
 * Defines the view and presenter pair for submitting a supermarket order from a cart id, an
 * address id and a pay type. On success the view receives a ScanMerchant, and this variant takes a
 * pay type where RestaurantListContract takes a code.
 */
package com.alpha.gather.mvp.contract.dish;

import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface SubmitSupermarketOrderContract {
    public interface View extends IBaseView {
        void submitSupermarketOrderSuccess(ScanMerchant data);
        void submitSupermarketOrderFail();
        void submitSupermarketOrderIntercept();
    }
    public interface Presenter extends IBasePresenter {
        void submitSupermarketOrder(String cartId,String addressId,String payType);
    }
}
