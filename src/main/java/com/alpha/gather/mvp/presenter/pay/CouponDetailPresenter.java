/*
 * Loads a coupon's detail and shares a coupon, both through PayModel. getCouponDetail sends coupon
 * id, flow number, member id and a longitude and latitude and gets a CouponDetail; doShareCoupon
 * sends coupon id, flow number and an integer share type and gets a ShareCouponResponse. For each,
 * errors that ExceptonUtil.isInterceptException accepts go to an Intercept callback, other errors
 * and any status other than 200 go to the matching Fail callback, and status 200 sends the body to
 * the Success callback.
 */
package com.alpha.gather.mvp.presenter.pay;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.coupon.CouponDetail;
import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.coupon.CouponDetailContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class CouponDetailPresenter extends BasePresenter<CouponDetailContract.View> implements CouponDetailContract.Presenter {


    PayModel payModel = new PayModel();

    public CouponDetailPresenter(CouponDetailContract.View view) {
        super(view);
    }

    @Override
    public void getCouponDetail(String couponId, String flowNo, String memberId, double longitude,double latitude) {
        // Longitude and latitude are doubles passed on unchanged; no range check is made here.
        addSubscription(payModel.getCouponDetail(couponId, flowNo, memberId,longitude,latitude, new Observer<BaseResponse<CouponDetail>>() {

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if(ExceptonUtil.isInterceptException(e))
                view.getCouponDetailIntercept();
                else
                view.getCouponDetailDetailFail();
            }

            @Override
            public void onNext(BaseResponse<CouponDetail> response) {
                if(!isViewAttach()) return;
                // Callbacks are skipped while isViewAttach is false, so a response that arrives
                // after the view is gone is dropped.
                if(response.getStatus()== 200){
                    view.getCouponDetailSuccess(response.getBody());
                }
                else
                    view.getCouponDetailDetailFail();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void doShareCoupon(String couponId, String flowNo, int shareType) {
        // shareType is forwarded as given; its value is not checked here.
        addSubscription(payModel.doShareCoupon(couponId, flowNo, shareType, new Observer<BaseResponse<ShareCouponResponse>>() {

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                if(ExceptonUtil.isInterceptException(e))
                view.doShareCouponIntercept();
                else
                view.doShareCouponFail();
            }

            @Override
            public void onNext(BaseResponse<ShareCouponResponse> response) {
                if(!isViewAttach()) return;
                // A non-200 status never reaches doShareCouponIntercept, only doShareCouponFail.
                if(response.getStatus()== 200)
                    view.doShareCouponSuccess(response.getBody());
                else
                    view.doShareCouponFail();
            }

            @Override
            public void onCompleted() {

            }
        }));

    }

}
