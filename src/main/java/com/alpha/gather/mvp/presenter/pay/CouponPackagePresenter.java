/*
 * Loads a coupon package's detail and the pay detail for a coupon package order through PayModel.
 * getCouponPackageDetail takes coupon id, flow number, member id, longitude and latitude and
 * returns a CouponPackageResponse; getCouponPackagePayDetail takes an order number and flow number
 * and returns a ScanMerchantResponse. Each maps status 200 to its Success callback, an error
 * accepted by ExceptonUtil.isInterceptException to its Intercept callback, and other errors or
 * statuses to its Fail callback. The two requests share no state beyond payModel.
 */
package com.alpha.gather.mvp.presenter.pay;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.coupon.CouponPackageResponse;
import com.alpha.gather.entity.coupon.ScanMerchantResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.coupon.CouponPackageContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class CouponPackagePresenter extends BasePresenter<CouponPackageContract.View> implements CouponPackageContract.Presenter {

    PayModel payModel = new PayModel();

    public CouponPackagePresenter(CouponPackageContract.View view) {
        super(view);
    }

    @Override
    public void getCouponPackageDetail(String couponId, String flowNo, String memberId, double longitude,double latitude) {

        // Arguments go to the model unchanged; the attach check in each callback keeps results
        // from reaching a view that isViewAttach reports as gone.
        addSubscription(payModel.getCouponPackageDetail(couponId, flowNo, memberId,longitude,latitude, new Observer<BaseResponse<CouponPackageResponse>>() {

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if(ExceptonUtil.isInterceptException(e))
                view.getCouponPackageDetailIntercept();
                else
                view.getCouponPackageDetailFail();
            }

            @Override
            public void onNext(BaseResponse<CouponPackageResponse> response) {
                if(!isViewAttach()) return;
                if(response.getStatus()== 200){
                    view.getCouponPackageDetailSuccess(response.getBody());
                }
                else
                    view.getCouponPackageDetailFail();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void getCouponPackagePayDetail(String orderNo, String flowNo) {
        // Each call registers its own subscription through addSubscription, and nothing here stops
        // both requests from running at once.
        addSubscription(payModel.getCouponPackagePayDetail(orderNo, flowNo, new Observer<BaseResponse<ScanMerchantResponse>>() {

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if(ExceptonUtil.isInterceptException(e))
                view.getCouponPackagePayDetailIntercept();
                else
                view.getCouponPackagePayDetailFail();
            }

            @Override
            public void onNext(BaseResponse<ScanMerchantResponse> response) {
                if(!isViewAttach()) return;
                // Non-200 responses count as plain failure, never as intercept.
                if(response.getStatus()== 200)
                    view.getCouponPackagePayDetailSuccess(response.getBody());
                else
                    view.getCouponPackagePayDetailFail();
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

}
