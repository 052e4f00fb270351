/*
 * Requests the coupons valid for a given account, order and goods, and hands them to the view for
 * selection. getValidCouponList forwards the three identifiers to PayModel with an Observer, and
 * addSubscription registers the returned subscription. Each callback first checks isViewAttach.
 * Status 200 delivers the CouponSelectResponse body, other statuses report failure, and errors are
 * split between intercept and fail.
 */
package com.alpha.gather.mvp.presenter.pay;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.coupon.CouponSelectResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.coupon.ValidCouponListContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class ValidCouponListPresenter extends BasePresenter<ValidCouponListContract.View> implements ValidCouponListContract.Presenter {

    PayModel payModel = new PayModel();

    public ValidCouponListPresenter(ValidCouponListContract.View view) {
        super(view);
    }

    @Override
    public void getValidCouponList(String accountGuid, String orderSn, String goodsSN) {
        // The three identifiers are passed in the same order they are received, with no checks for
        // null or empty values here.
        addSubscription(payModel.getValidCouponList(accountGuid, orderSn, goodsSN, new Observer<BaseResponse<CouponSelectResponse>>() {
            // Nothing happens on completion, so the view gets exactly one callback per response or
            // error.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A detached view means the result is discarded with no retry or caching.
                if (!isViewAttach())
                    return;
                // The intercept branch is taken only when ExceptonUtil classifies the throwable
                // that way. Network and parsing errors otherwise become getValidCouponListFail.
                if (ExceptonUtil.isInterceptException(e))
                    view.getValidCouponListIntercept();
                else
                    view.getValidCouponListFail();
            }

            @Override
            public void onNext(BaseResponse<CouponSelectResponse> couponListBaseResponse) {
                if (!isViewAttach())
                    return;
                // A status of 200 passes the body through as is. For example, status 401 skips the
                // body and calls getValidCouponListFail.
                if (couponListBaseResponse.getStatus() == 200)
                    view.getValidCouponListSuccess(couponListBaseResponse.getBody());
                else
                    view.getValidCouponListFail();
            }
        }));
    }
}
