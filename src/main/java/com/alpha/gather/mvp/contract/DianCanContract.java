/*
 * Declares a DianCan desk flow covering a product list, a cart keyed by a category id, and order
 * confirmation. Each Presenter method has a View method of the same name, and loadFail is the
 * View's only failure callback.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.DeskInfoEntity;
import com.alpha.gather.entity.DeskOrderEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface DianCanContract {

    interface View extends IBaseView {
        void loadFail();

        void getDeskProductList(DeskInfoEntity entity);

        void getDeskCart(ShopCartEntity entity);

        /**
         * setSeatNumOfCart, editDeskCart and clearDeskCart answer with no data, so the cart's new
         * state is only seen through another getDeskCart.
         */
        void setSeatNumOfCart();

        void editDeskCart();

        void clearDeskCart();

        void confirmDeskOrderInfo(DeskOrderEntity deskOrderEntity);

        void getConfirmDeskOrderInfo(DeskOrderEntity deskOrderEntity);
    }

    interface Presenter extends IBasePresenter {
        void getDeskProductList(String merchantId);

        void getDeskCart(String categoryId);

        void setSeatNumOfCart(String categoryId, String num);

        /**
         * All values, including num, are passed as Strings, and specIds is a single String rather
         * than a list.
         */
        void editDeskCart(String categoryId, String productId, String productSpecId, String num, String specIds);

        void clearDeskCart(String categoryId);

        /**
         * cartIds and useCoupons are Strings. The answer is a DeskOrderEntity, which is the same
         * type getConfirmDeskOrderInfo returns for a known orderId.
         */
        void confirmDeskOrderInfo(String categoryId, String cartIds, String useCoupons);

        void getConfirmDeskOrderInfo(String orderId);
    }
}
