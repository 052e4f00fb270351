/*
 * Binds an Alipay account through three separate requests: getAliAuthInfoStr fetches an auth info
 * value from MemberModel, auth passes a request string and an Activity to AlipayModel.alipay and
 * returns the raw result map, and bindAlipay sends an auth code to MemberModel and gets back a
 * User. The methods do not call each other, so any sequence and the passing of data between them
 * are up to the caller. Errors that ExceptonUtil.isInterceptException accepts go to the Intercept
 * callbacks; other errors and non-200 statuses go to the Fail callbacks.
 */
package com.alpha.gather.mvp.presenter.pay;

import android.app.Activity;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.exception.ExceptonUtil;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.BindAlipayContract;
import com.alpha.gather.mvp.model.AlipayModel;
import com.alpha.gather.mvp.model.MemberModel;
import com.alpha.gather.mvp.model.UserModel;

import java.util.Map;

import rx.Observer;

public class BindAlipayPresenter extends BasePresenter<BindAlipayContract.View> implements BindAlipayContract.Presenter {

    MemberModel memberModel = new MemberModel();
    AlipayModel alipayModel = new AlipayModel();
    UserModel userModel = new UserModel();


    public BindAlipayPresenter(BindAlipayContract.View view) {
        super(view);
    }

    @Override
    public void getAliAuthInfoStr() {
        addSubscription(memberModel.getAliAuthInfoStr(new Observer<BaseResponse<ValueItem>>() {

            @Override
            public void onError(Throwable e) {
                if(!isViewAttach())return;
                // Intercept only ever comes from onError; a non-200 response always ends in
                // getAliAuthInfoStrFail.
                if(ExceptonUtil.isInterceptException(e))
                    view.getAliAuthInfoStrIntercept();
                else
                    view.getAliAuthInfoStrFail();

            }

            @Override
            public void onNext(BaseResponse<ValueItem> valueItemBaseResponse) {
                if(!isViewAttach())return;
                if(valueItemBaseResponse.getStatus()== 200)
                view.getAliAuthInfoStrSuccess(valueItemBaseResponse.getBody());
                else
                    view.getAliAuthInfoStrFail();
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

    @Override
    public void auth(Activity activity, String payReq) {
        // Uses the same alipay call as AlipayPayPresenter; the map goes to authResult unchecked,
        // and only an error calls authResultFail.
        addSubscription(alipayModel.alipay(activity, payReq, new Observer<Map<String, String>>() {
            @Override
            public void onError(Throwable e) {
                if(!isViewAttach()) return;
                view.authResultFail();
            }

            @Override
            public void onNext(Map<String, String> map) {
                if(!isViewAttach()) return;
                view.authResult(map);
            }

            @Override
            public void onCompleted() {

            }
        }));


    }

    @Override
    public void bindAlipay(String authCode) {

        // On status 200 the returned User goes to showAlipayUser; authCode is sent as given.
        addSubscription(memberModel.bindAlipay(authCode, new Observer<BaseResponse<User>>() {

            @Override
            public void onError(Throwable e) {
                if (!isViewAttach()) return;

               // Same split as above: intercepted errors call alipayBindIntercept, any other error
               // alipayBindFail.
               if(ExceptonUtil.isInterceptException(e))
                view.alipayBindIntercept();
               else
                view.alipayBindFail();

            }

            @Override
            public void onNext(BaseResponse<User> response) {
                if (!isViewAttach()) return;
                if(response.getStatus() == 200) {
                    view.showAlipayUser(response.getBody());
                }
                else{
                    view.alipayBindFail();
                }
            }

            @Override
            public void onCompleted() {

            }
        }));
    }

}
