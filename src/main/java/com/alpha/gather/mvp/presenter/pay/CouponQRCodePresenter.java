/*
 * Fetches a coupon package QR code through PayModel and reports the outcome to the attached view.
 * getCouponPackageQRCode passes both ids to the model along with an inline Observer, and the
 * subscription the model returns is registered with addSubscription. A status-200 response hands
 * its body to the success callback. Any other status goes to the fail callback, and errors are
 * split between intercept and fail.
 */
package com.alpha.gather.mvp.presenter.pay;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.coupon.CouponQRCodeContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class CouponQRCodePresenter extends BasePresenter<CouponQRCodeContract.View> implements CouponQRCodeContract.Presenter {


    /**
     * Each presenter instance creates its own model, and every request in this class goes through
     * it.
     */
    PayModel payModel = new PayModel();

    public CouponQRCodePresenter(CouponQRCodeContract.View view) {
        super(view);
    }

    @Override
    public void getCouponPackageQRCode(String couponId, String couponUserId) {
        addSubscription(payModel.getCouponPackageQRCode(couponId, couponUserId, new Observer<BaseResponse<ValueItem>>() {
            // Left empty: every view update comes from onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The response can arrive after the view is gone, so the handler returns without
                // touching it when isViewAttach is false.
                if (!isViewAttach())
                    return;
                // ExceptonUtil decides whether the error gets the dedicated intercept callback
                // instead of the generic failure.
                if (ExceptonUtil.isInterceptException(e))
                    view.getCouponPackageQRCodeIntercept();
                else
                    view.getCouponPackageQRCodeFail();
            }

            @Override
            public void onNext(BaseResponse<ValueItem> couponDetailBaseResponse) {
                if (!isViewAttach())
                    return;
                // A response that reaches onNext still fails unless its status is exactly 200. For
                // example, status 500 calls getCouponPackageQRCodeFail and never passes on the
                // body.
                if (couponDetailBaseResponse.getStatus() == 200)
                    view.getCouponPackageQRCodeSuccess(couponDetailBaseResponse.getBody());
                else
                    view.getCouponPackageQRCodeFail();
            }
        }));
    }
}
