/*
 * Places unified orders and makes password payments for offline, coupon-package and online orders
 * through one PayModel, then reports each result to the view. Each method registers an Observer
 * with addSubscription, and every callback returns early unless isViewAttach is true. onError
 * first asks ExceptonUtil.hasMsgException about the error and calls isIntercept when it returns
 * true, otherwise the ordinary failure callback. Order placements succeed through showUnified and
 * fail through placeOrderFail. Payments fail through payFail and, except for the online payment,
 * succeed through showOfflinePay.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.entity.pay.ScanMerchant;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.PaymentDetailsContract;
import com.alpha.gather.mvp.model.PayModel;

import java.util.List;

import rx.Observer;

public class PaymentDetailsPresenter extends BasePresenter<PaymentDetailsContract.View> implements PaymentDetailsContract.Presenter {
    /**
     * One shared model instance serves every request made by this presenter.
     */
    PayModel payModel = new PayModel();

    public PaymentDetailsPresenter(PaymentDetailsContract.View view) {
        super(view);
    }

    @Override
    public void unifiedOrder(String shopId, long payAmount, String password, String paw, String reserveDate, String adultNumber, String childrenNumber, String couponNotUse, String notUseReason, List<Long> list) {

        // payAmount is the only amount typed as long in this presenter; the other methods take
        // amounts as Strings. The coupon flags and the list of Long values go to the model
        // unchanged.
        addSubscription(payModel.unifiedOrder(shopId, payAmount, password, paw, reserveDate, adultNumber, childrenNumber, couponNotUse, notUseReason, list, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                // Because of the if/else, one error produces exactly one view call: isIntercept
                // when hasMsgException is true, otherwise placeOrderFail.
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.placeOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                // A non-200 reply never passes through hasMsgException and always ends in
                // placeOrderFail, so isIntercept can only be reached from onError.
                switch (response.getStatus()) {
                    case 200:
                        view.showUnified(response.getBody());
                        break;
                    default:
                        view.placeOrderFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void offlinePaySuccess(String orderId) {
        // Takes only an orderId. It shares the ScanMerchant body type and the showOfflinePay
        // success callback with the two password payments below, so the view handles all three
        // results the same way.
        addSubscription(payModel.offlinePaySuccess(orderId, new Observer<BaseResponse<ScanMerchant>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.payFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showOfflinePay(response.getBody());
                        break;
                    default:
                        view.payFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void offlinePayByPayPassword(String shopId, int type, String password, String amount, String couponNotUse, String notUseReason, String orderId, String payType, String preferentialAmount, List<Long> list) {
        // type is an int, while payType and preferentialAmount are Strings. All nine values and
        // the list go to the model in the order given.
        addSubscription(payModel.offlinePayByPayPassword(shopId, type, password, amount, couponNotUse, notUseReason, orderId, payType, preferentialAmount, list, new Observer<BaseResponse<ScanMerchant>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.payFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showOfflinePay(response.getBody());
                        break;
                    default:
                        view.payFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void couponPackagePayByPassword(String shopId, String scene, String offlineAmount, String couponPackageAmount, String password, String id) {
        // Both offlineAmount and couponPackageAmount are passed as Strings. A 200 reply reuses
        // showOfflinePay, just like a plain offline payment.
        addSubscription(payModel.couponPackagePayByPassword(shopId, scene, offlineAmount, couponPackageAmount, password, id, new Observer<BaseResponse<ScanMerchant>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.payFail();
                }
            }

            @Override
            public void onNext(BaseResponse<ScanMerchant> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showOfflinePay(response.getBody());
                        break;
                    default:
                        view.payFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void unifiedCouponPackageOrder(String shopId, String offlineAmount, String couponNotUse, String notUseReason, String planId) {
        // This shares showUnified and placeOrderFail with unifiedOrder, so the callback alone does
        // not show the view which kind of order was placed.
        addSubscription(payModel.unifiedCouponPackageOrder(shopId, offlineAmount, couponNotUse, notUseReason, planId, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.placeOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showUnified(response.getBody());
                        break;
                    default:
                        view.placeOrderFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void onlineOrderPayByPassword(String shopId, String scene, String coupons, String couponID, String onlineAmount, String onlineOrderId, String password) {
        // The reply body is typed Object and is never read. On status 200 the view gets only
        // onlineOrderPayByPasswordSuccess, with no data.
        addSubscription(payModel.onlineOrderPayByPassword(shopId, scene, coupons, couponID, onlineAmount, onlineOrderId, password, new Observer<BaseResponse<Object>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.payFail();
                }
            }

            @Override
            public void onNext(BaseResponse<Object> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.onlineOrderPayByPasswordSuccess();
                        break;
                    default:
                        view.payFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void unifiedOnlineOrder(String shopId, String couponSN, String couponID, String notUseReason,String onlineAmount,String onlineOrderId) {
        // Unlike unifiedOrder, no password or coupon list is sent; couponSN, couponID and
        // notUseReason go to the model as Strings.
        addSubscription(payModel.unifiedOnlineOrder(shopId, couponSN, couponID, notUseReason,onlineAmount,onlineOrderId, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                if (ExceptonUtil.hasMsgException(e)) {
                    view.isIntercept();
                } else {
                    view.placeOrderFail();
                }
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.showUnified(response.getBody());
                        break;
                    default:
                        view.placeOrderFail();
                        break;
                }
            }
        }));
    }

}
