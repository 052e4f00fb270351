/*
 * Serves a merchant detail screen together with its reserve ordering and scan results.
 * getMerchantDetail answers through showMerchantDetail or loadFial. The View reports a scan
 * outcome through showScan or scanFail, and no View method is named after offlinePayDetail or
 * payDetail. The reserve product, cart and detail requests have View methods of the same name.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.MerchantDetail;
import com.alpha.gather.entity.ProductInfoEntity;
import com.alpha.gather.entity.ReserveProductListEntity;
import com.alpha.gather.entity.ShopCartEntity;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface MerchantDetailContract {

    interface View extends IBaseView {

        void showMerchantDetail(MerchantDetail merchantDetail);

        void loadFial();

        void scanFail();

        void showScan(ScanMerchant result);

        void getReserveProductList(ReserveProductListEntity reserveProductListEntity);

        void getReserveCart(ShopCartEntity entity);

        /**
         * editReserveCart and clearReserveCart answer with no data, so an updated cart is only
         * seen through another getReserveCart.
         */
        void editReserveCart();

        void clearReserveCart();

        void getReserveProductDetail(ProductInfoEntity entity);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Location is passed as lg and then la, followed by an int id.
         */
        void getMerchantDetail(String uid, double lg, double la , int id);

        void offlinePayDetail(String orderId);

        void payDetail(String orderId);

        void getReserveProductList(String merchantId);

        void getReserveCart(String merchantId);

        /**
         * Edits by cartId rather than by productId, unlike DianCanContract.editDeskCart. Both num
         * and specIds are Strings.
         */
        void editReserveCart(String cartId, String num, String specIds);

        /**
         * Clears by categoryId, while the other reserve requests are keyed by merchantId.
         */
        void clearReserveCart(String categoryId);

        void getReserveProductDetail(String id);
    }
}
