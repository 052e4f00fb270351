/*
 * Drives the pay-detail screen for plain, reserve, desk and team orders: it fetches an order's
 * detail, places a unified order or pays by password, all through one PayModel. Each method builds
 * an Observer, registers it with addSubscription and returns at once. The reply later reaches
 * onNext or onError, which return early unless isViewAttach is true. A 200 status forwards the
 * body to a view method named after the request. The desk requests report failures through
 * payDeskDetailFail with a status code, and all other requests through the shared payDetailFail.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.ScanMerchantEntity;
import com.alpha.gather.entity.SerialNoEntity;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.pay.PlaceOrderResponse;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.PayDetailContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class PayDetailPresenter extends BasePresenter<PayDetailContract.View> implements PayDetailContract.Presenter {

    /**
     * All requests go through this single model instance. The presenter holds no per-request
     * state, so replies to requests that overlap are handled independently.
     */
    PayModel payModel = new PayModel();

    public PayDetailPresenter(PayDetailContract.View view) {
        super(view);
    }

    @Override
    public void payDetail(String orderId) {
        // payDetail and getReserveOrderPayDetail both expect a ScanMerchantEntity body and both
        // fail through payDetailFail. The view therefore gets the same failure call whichever of
        // the two requests failed.
        addSubscription(payModel.payDetail(orderId, new Observer<BaseResponse<ScanMerchantEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantEntity> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.payDetail(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void getReserveOrderPayDetail(String orderId) {
        // The reserve detail has its own model call and its own success callback, but it shares
        // the failure path of payDetail.
        addSubscription(payModel.getReserveOrderPayDetail(orderId, new Observer<BaseResponse<ScanMerchantEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantEntity> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.getReserveOrderPayDetail(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void unifiedReserveOrder(String shopId, String amount, String orderId, String reserveDate, String id) {
        // The arguments go in the order shopId, amount, orderId, reserveDate, id. unifiedDeskOrder
        // puts id before reserveDate, so callers must match each signature separately.
        addSubscription(payModel.unifiedReserveOrder(shopId, amount, orderId, reserveDate, id, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.unifiedReserveOrder(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void reservePayByPassword(String shopId, String orderId, String reserveDate, String orderTag, String password, String token) {
        // password and token go to the model unchanged. On status 200, the PlaceOrderResponse body
        // goes to reservePayByPassword.
        addSubscription(payModel.reservePayByPassword(shopId, orderId, reserveDate, orderTag, password, token, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.reservePayByPassword(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void getDeskOrderPayDetail(String orderId) {
        // Desk requests report failures with a code. onError always sends 100, while a non-200
        // reply sends its own status, so a reply with status 500 calls payDeskDetailFail(500).
        addSubscription(payModel.getDeskOrderPayDetail(orderId, new Observer<BaseResponse<ScanMerchantEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDeskDetailFail(100);
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantEntity> response) {
                if (!isViewAttach()) return;
                // The status is read once into a local, so the same value both picks the branch
                // and is passed to the failure callback.
                int status = response.getStatus();
                switch (status) {
                    case 200:
                        view.getDeskOrderPayDetail(response.getBody());
                        break;
                    default:
                        view.payDeskDetailFail(status);
                        break;
                }
            }
        }));
    }

    @Override
    public void unifiedDeskOrder(String shopId, String amount, String orderId, String id, String reserveDate) {
        // Here id comes before reserveDate, the reverse of unifiedReserveOrder, and failures use
        // the coded desk path.
        addSubscription(payModel.unifiedDeskOrder(shopId, amount, orderId, id, reserveDate, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDeskDetailFail(100);
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                int status = response.getStatus();
                switch (status) {
                    case 200:
                        view.unifiedDeskOrder(response.getBody());
                        break;
                    default:
                        view.payDeskDetailFail(status);
                        break;
                }
            }
        }));
    }

    @Override
    public void getTeamOrderPayDetail(String orderId) {
        // Team detail fetches use the uncoded payDetailFail for both thrown errors and non-200
        // replies.
        addSubscription(payModel.getTeamOrderPayDetail(orderId, new Observer<BaseResponse<ScanMerchantEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantEntity> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.getTeamOrderPayDetail(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void unifiedTeamOrder(String shopId, String orderId, String splitId) {
        // Places a team order for the split named by splitId. No amount is sent, unlike the
        // reserve and desk versions.
        addSubscription(payModel.unifiedTeamOrder(shopId, orderId, splitId, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.unifiedTeamOrder(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void teamOrderPayByPassword(String payType, String splitId, String password) {
        // Pays a team split by password using only payType, splitId and password. No shopId is
        // sent.
        addSubscription(payModel.teamOrderPayByPassword(payType, splitId, password, new Observer<BaseResponse<PlaceOrderResponse>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDetailFail();
            }

            @Override
            public void onNext(BaseResponse<PlaceOrderResponse> response) {
                if (!isViewAttach()) return;
                switch (response.getStatus()) {
                    case 200:
                        view.teamOrderPayByPassword(response.getBody());
                        break;
                    default:
                        view.payDetailFail();
                        break;
                }
            }
        }));
    }

    @Override
    public void deskPayByPassword(String field9, String orderId, String payType, String password, String shopId, String field6) {
        // Unlike the other password payments, a success carries a SerialNoEntity body. Failures
        // take the coded desk path: 100 for a thrown error, otherwise the reply's own status.
        // field9 and field6 are forwarded in the positions given.
        addSubscription(payModel.deskPayByPassword(field9, orderId, payType, password, shopId, field6, new Observer<BaseResponse<SerialNoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;
                view.payDeskDetailFail(100);
            }

            @Override
            public void onNext(BaseResponse<SerialNoEntity> response) {
                if (!isViewAttach()) return;
                int status = response.getStatus();
                switch (status) {
                    case 200:
                        view.deskPayByPassword(response.getBody());
                        break;
                    default:
                        view.payDeskDetailFail(status);
                        break;
                }
            }
        }));
    }
}
