/*
 * Loads a user's coupon list for an agent and location, and drives the view with the result.
 * getUserCouponList passes the agent id and coordinates to PayModel unchanged and registers the
 * returned subscription through addSubscription. Results reach the view only while isViewAttach
 * holds. Status 200 sends the body to success, other statuses go to fail, and errors go to
 * intercept or fail.
 */
package com.alpha.gather.mvp.presenter.pay;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.coupon.UserCoupon;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.coupon.UserCouponListContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class UserCouponListPresenter extends BasePresenter<UserCouponListContract.View> implements UserCouponListContract.Presenter {

    PayModel payModel = new PayModel();

    public UserCouponListPresenter(UserCouponListContract.View view) {
        super(view);
    }

    @Override
    public void getUserCouponList(String agentId, double longitude, double latitude) {
        // Longitude comes before latitude here, matching the parameter order, so swapping them at
        // a call site still compiles but sends the wrong position.
        addSubscription(payModel.getUserCouponList(agentId, longitude, latitude, new Observer<BaseResponse<UserCoupon>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // This guard skips the view when it is no longer attached, so a late response or
                // error is dropped.
                if (!isViewAttach())
                    return;
                // Errors are split in two: ExceptonUtil's intercept test picks
                // getUserCouponListIntercept, and everything else ends in getUserCouponListFail.
                if (ExceptonUtil.isInterceptException(e))
                    view.getUserCouponListIntercept();
                else
                    view.getUserCouponListFail();
            }

            @Override
            public void onNext(BaseResponse<UserCoupon> couponDetailBaseResponse) {
                if (!isViewAttach())
                    return;
                // Only status 200 counts as success. Any other status lands in the same fail
                // callback as a non-intercept error, so the view cannot tell them apart.
                if (couponDetailBaseResponse.getStatus() == 200)
                    view.getUserCouponListSuccess(couponDetailBaseResponse.getBody());
                else
                    view.getUserCouponListFail();
            }
        }));
    }
}
