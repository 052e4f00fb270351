/*
 * Defines the view and presenter pair for loading a merchant's reserve cart by merchant id. On
 * success the view receives a ReserveCartResponse, and fail or intercept report the outcome
 * without data.
 */
package com.alpha.gather.mvp.contract.dish;

import com.alpha.gather.entity.dish.ReserveCartResponse;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ReserveCartContract {
    public interface View extends IBaseView {
        void getReserveCartSuccess(ReserveCartResponse data);
        void getReserveCartFail();
        void getReserveCartIntercept();
    }
    public interface Presenter extends IBasePresenter {
        void getReserveCart(String merchantId);
    }
}
