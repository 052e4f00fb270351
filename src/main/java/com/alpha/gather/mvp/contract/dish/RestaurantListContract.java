/*
 * Gathers into one view and presenter pair the calls an ordering screen uses for restaurants and
 * supermarkets: loading product lists, editing the reserve cart and submitting orders. Each
 * presenter request has its own success, fail and intercept callbacks on the view, and both submit
 * paths return a ScanMerchant on success.
 */
package com.alpha.gather.mvp.contract.dish;

import com.alpha.gather.entity.dish.RestaurantResponse;
import com.alpha.gather.entity.dish.SMarketResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface RestaurantListContract {

    public interface View extends IBaseView {
        /**
         * A cart edit answers with a ValueItem, while its fail and intercept callbacks carry no
         * payload.
         */
        void editReserveCartSuccess(ValueItem data);
        void editReserveCartFail();
        void editReserveCartIntercept();


        void getRestaurantProductListSuccess(RestaurantResponse data);
        void getRestaurantProductListFail();
        void getRestaurantProductListIntercept();

        void getSupermarketProductListSuccess(SMarketResponse data);
        void getSupermarketProductListFail();
        void getSupermarketProductListIntercept();

        void submitRestaurantOrderSuccess(ScanMerchant data);
        void submitRestaurantOrderFail();
        void submitRestaurantOrderIntercept();

        void submitSupermarketOrderSuccess(ScanMerchant data);
        void submitSupermarketOrderFail();
        void submitSupermarketOrderIntercept();

    }

    public interface Presenter extends IBasePresenter{
        void getRestaurantProductList(String merchantId);
        void getSupermarketProductList(String merchantId);
        /**
         * A restaurant order takes a seat count, a room number and a phone, while the supermarket
         * order below takes a product code and an address id. Both refer to the cart by its id.
         */
        void submitRestaurantOrder(String cartId,int seatNum,String roomNumber,String phone);
        void submitSupermarketOrder(String cartId,String code,String addressId);

        /**
         * Takes the merchant, a product code and a quantity, and its outcome reaches the
         * editReserveCart callbacks on the view.
         */
        void editReserveCart(String merchantId, String code, int quantity);
    }


}
