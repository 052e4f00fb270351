/*
 * Backs a shop page that lists restaurant or supermarket products, edits the reservation cart and
 * submits orders. Product lists and cart edits go through MemberModel, and order submission goes
 * through PayModel. Each of the five methods sends one request and registers its subscription with
 * addSubscription. All five answer the view the same way: nothing if it has detached, Success with
 * the body for status 200, Fail for any other status or for errors that
 * ExceptonUtil.isInterceptException rejects, and Intercept for the errors it accepts. No method
 * depends on another, so the calling view decides the order, e.g. editing the cart before
 * submitting.
 */
package com.alpha.gather.mvp.presenter.dish;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.dish.RestaurantResponse;
import com.alpha.gather.entity.dish.SMarketResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.dish.RestaurantListContract;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class RestaurantListPresenter extends BasePresenter<RestaurantListContract.View> implements RestaurantListContract.Presenter {
    /**
     * Used for the restaurant and supermarket product lists and for cart edits.
     */
    MemberModel memberModel = new MemberModel();
    /**
     * Used only for the two order submissions.
     */
    PayModel payModel = new PayModel();

    public RestaurantListPresenter(RestaurantListContract.View view) {
        super(view);
    }

    @Override
    public void getRestaurantProductList(String shopId) {
        // Restaurant products arrive as a RestaurantResponse, which is passed to the view
        // unchanged on status 200.
        addSubscription(memberModel.getRestaurantProductList(shopId, new Observer<BaseResponse<RestaurantResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getRestaurantProductListIntercept();
                } else {
                    view.getRestaurantProductListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<RestaurantResponse> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getRestaurantProductListSuccess(response.getBody());
                } else {
                    view.getRestaurantProductListFail();
                }
            }
        }));
    }

    @Override
    public void getSupermarketProductList(String shopId) {
        // Same flow as the restaurant list but with an SMarketResponse body and its own
        // supermarket view callbacks, so results of the two lists are never delivered to each
        // other's callbacks.
        addSubscription(memberModel.getSupermarketProductList(shopId, new Observer<BaseResponse<SMarketResponse>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getSupermarketProductListIntercept();
                } else {
                    view.getSupermarketProductListFail();
                }
            }

            @Override
            public void onNext(BaseResponse<SMarketResponse> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    view.getSupermarketProductListSuccess(response.getBody());
                } else {
                    view.getSupermarketProductListFail();
                }
            }
        }));
    }

    @Override
    public void editReserveCart(String userId, String productId, int changeNum) {
        // changeNum is sent as given, with no check here for zero or negative values.
        addSubscription(memberModel.editReserveCart(userId, productId, changeNum, new Observer<BaseResponse<ValueItem>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.editReserveCartIntercept();
                } else {
                    view.editReserveCartFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (!isViewAttach()) {
                    return;
                }
                // A successful edit returns a ValueItem body, which is handed to the view as is.
                if (response.getStatus() == 200) {
                    view.editReserveCartSuccess(response.getBody());
                } else {
                    view.editReserveCartFail();
                }
            }
        }));
    }

    @Override
    public void submitRestaurantOrder(String addressId, int orderId, String couponId, String orderAmount) {
        // The address id, numeric order id, coupon id and amount string all go to PayModel
        // unchanged; nothing here checks the amount's format.
        addSubscription(payModel.submitRestaurantOrder(addressId, orderId, couponId, orderAmount, new Observer<BaseResponse<ScanMerchant>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.submitRestaurantOrderIntercept();
                } else {
                    view.submitRestaurantOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if (!isViewAttach()) {
                    return;
                }
                if (response.getStatus() == 200) {
                    // Both order submissions deliver a ScanMerchant body on success.
                    view.submitRestaurantOrderSuccess(response.getBody());
                } else {
                    view.submitRestaurantOrderFail();
                }
            }
        }));
    }

    @Override
    public void submitSupermarketOrder(String shopId, String productCartJson, String remark) {
        // Calls the same PayModel method as SubmitSupermarketOrderPresenter, passing shopId in the
        // first position, and reports through this view's supermarket order callbacks.
        addSubscription(payModel.submitSupermarketOrder(shopId, productCartJson, remark, new Observer<BaseResponse<ScanMerchant>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) {
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.submitSupermarketOrderIntercept();
                } else {
                    view.submitSupermarketOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if (!isViewAttach()) {
                    return;
                }
                // Non-200 statuses and non-intercept errors both end in
                // submitSupermarketOrderFail.
                if (response.getStatus() == 200) {
                    view.submitSupermarketOrderSuccess(response.getBody());
                } else {
                    view.submitSupermarketOrderFail();
                }
            }
        }));
    }
}
