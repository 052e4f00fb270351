/*
 * Defines the view and presenter pair for the points earned from consumption. The presenter
 * queries by user id, and the view then either shows an IntegralProductBuy or is told that loading
 * failed.
 */
package com.alpha.gather.mvp.contract.integral;

import com.alpha.gather.entity.integral.IntegralProductBuy;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ConsumptGetContract {
    public interface View extends IBaseView {

        void loadProductBuyFail();

        /**
         * 显示消费送积分
         */
        void showProductBuy(IntegralProductBuy productBuy);
    }

    public interface Presenter extends IBasePresenter {

        void pointRecordOfProductBuy(long userId);


    }
}
