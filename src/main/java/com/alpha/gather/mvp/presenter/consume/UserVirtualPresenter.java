/*
 * Loads a user's paged virtual-money detail and triggers sharing of virtual money, both through
 * one shared PayModel. The two methods are independent. Each sends its own request, registers its
 * subscription with addSubscription, and reports through its own Success, Fail and Intercept view
 * callbacks. Both follow the same rules: drop the result if the view is no longer attached, treat
 * only status 200 as success, and split errors by ExceptonUtil.isInterceptException.
 */
package com.alpha.gather.mvp.presenter.consume;

import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.coupon.ShareCouponResponse;
import com.alpha.gather.entity.cousumgold.UserConsumeResponse;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.consume.UserVirtualContract;
import com.alpha.gather.mvp.model.PayModel;

import rx.Observer;

public class UserVirtualPresenter extends BasePresenter<UserVirtualContract.View> implements UserVirtualContract.Presenter {
    /**
     * Shared by both methods, which do not wait on each other, so their requests can be in flight
     * at the same time.
     */
    PayModel payModel = new PayModel();

    public UserVirtualPresenter(UserVirtualContract.View view) {
        super(view);
    }

    @Override
    public void getUserVirtualMoneyDetail(String userId,String accountType,double latitude,double longitude,int pageNum, int pageSize) {
        // Latitude, longitude and the paging values go to the model as given; pageNum and pageSize
        // are not checked here, so the caller controls which page is loaded.
        addSubscription(payModel.getUserVirtualMoneyDetail(userId,accountType,latitude,longitude,pageNum,pageSize,new Observer<BaseResponse<UserConsumeResponse>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getUserVirtualMoneyDetailIntercept();
                } else {
                    view.getUserVirtualMoneyDetailFail();
                }
            }

            @Override
            public void onNext(BaseResponse<UserConsumeResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                // Any status other than 200 ends in getUserVirtualMoneyDetailFail, the same
                // callback as a non-intercept error.
                if (response.getStatus() == 200) {
                    view.getUserVirtualMoneyDetailSuccess(response.getBody());
                } else {
                    view.getUserVirtualMoneyDetailFail();
                }
            }
        }));
    }

    @Override
    public void doShareVirtualMoney(String userId,String accountType){
        // Sharing needs only the user id and account type; the ShareCouponResponse body of a
        // successful reply is passed to the view untouched.
        addSubscription(payModel.doShareVirtualMoney(userId,accountType,new Observer<BaseResponse<ShareCouponResponse>>() {
            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()){
                    return;
                }
                if (ExceptonUtil.isInterceptException(e)) {
                    view.doShareVirtualMoneyIntercept();
                } else {
                    view.doShareVirtualMoneyFail();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(BaseResponse<ShareCouponResponse> response) {
                if(!isViewAttach()){
                    return;
                }
                // A non-200 status goes to doShareVirtualMoneyFail, the same callback as a
                // non-intercept error, so the view cannot tell the two apart.
                if (response.getStatus() == 200) {
                    view.doShareVirtualMoneySuccess(response.getBody());
                } else {
                    view.doShareVirtualMoneyFail();
                }
            }
        }));
    }
}
