/*
 * Drives Alipay sign-in in three steps: fetch an auth info string from the server, run the Alipay
 * authorization with it, then log in with the resulting auth code. The presenter never chains
 * these steps itself. Each result goes to the view, and each next call takes its input as a
 * parameter. Every callback first checks isViewAttach() and drops the result when it is false. The
 * subscription each model returns is handed to addSubscription.
 */
package com.alpha.gather.mvp.presenter;

import android.app.Activity;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.AlipayLoginContract;
import com.alpha.gather.mvp.model.AlipayModel;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.model.UserModel;

import java.util.Map;

import rx.Observer;

public class AlipayLoginPresenter extends BasePresenter<AlipayLoginContract.View> implements AlipayLoginContract.Presenter {

    /**
     * Three models, one per step: memberModel fetches the auth info string, alipayModel runs the
     * authorization and userModel performs the login.
     */
    MemberModel memberModel = new MemberModel();
    AlipayModel alipayModel = new AlipayModel();
    UserModel userModel=new UserModel();

    public AlipayLoginPresenter(AlipayLoginContract.View view) {
        super(view);
    }

    @Override
    public void getAliAuthInfoStr() {
        addSubscription(memberModel.getAliAuthInfoStr(new Observer<BaseResponse<ValueItem>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Returns early so nothing is delivered to a view that is no longer attached.
                if (isViewAttach() == false) {
                    return;
                }
                // Exceptions that ExceptonUtil classifies as intercept exceptions get their own
                // callback, so the view can react to them differently from an ordinary failure.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.getAliAuthInfoStrIntercept();
                } else {
                    view.getAliAuthInfoStrFail();
                }

            }

            @Override
            public void onNext(BaseResponse<ValueItem> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // The status is turned into a string before the compare, so a status of 200
                // becomes "200" and shows success, while 500 becomes "500" and goes to the fail
                // callback.
                if ("200".equals(response.getStatus()+"")) {
                    view.getAliAuthInfoStrSuccess(response.getBody());
                } else {
                    view.getAliAuthInfoStrFail();
                }
            }
        }));
    }

    @Override
    public void auth(Activity activity ,String authInfo) {
        // The raw result map is passed to the view unchanged, and the presenter does not inspect
        // it for success. Only a thrown error reaches authResultFail.
        addSubscription(alipayModel.auth(activity,authInfo,new Observer<Map<String, String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                view.authResultFail();
            }

            @Override
            public void onNext(Map<String, String> response) {
                if (isViewAttach() == false) {
                    return;
                }
                view.authResult(response);
            }
        }));
    }

    @Override
    public void loginByAlipay(String authCode) {
        addSubscription(userModel.loginByAlipay(authCode,new Observer<BaseResponse<User>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (isViewAttach() == false) {
                    return;
                }
                // Same split as the auth info request: intercept exceptions go to
                // alipayLoginIntercept, and everything else goes to alipayLoginFail.
                if (ExceptonUtil.isInterceptException(e)) {
                    view.alipayLoginIntercept();
                } else {
                    view.alipayLoginFail();
                }

            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if (isViewAttach() == false) {
                    return;
                }
                // On a 200 status the logged-in User from the body goes to the view. Any other
                // status, even with a body, is reported as a login failure.
                if ("200".equals(response.getStatus()+"")) {
                    view.showAlipayUser(response.getBody());
                } else {
                    view.alipayLoginFail();
                }
            }
        }));
    }
}
