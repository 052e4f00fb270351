/*
 * Drives the login screen, with one request for name and password and one for an authorization
 * code, both through UserModel. Each method wraps its request in an Observer and registers the
 * returned subscription with addSubscription. Every callback first checks isViewAttach and returns
 * when it is false, so no View method runs once the view is gone. A User body reaches the view
 * only when the response status equals 200.
 */
package com.alpha.gather.mvp.presenter;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.base.BaseResponse;
import com.alpha.gather.exception.CustomException;
import com.alpha.gather.exception.TimeoutException;
import com.alpha.gather.exception.TokenInvalidException;
import com.alpha.gather.mvp.base.BasePresenter;
import com.alpha.gather.mvp.contract.LoginContract;
import com.alpha.gather.mvp.model.UserModel;

import org.json.JSONException;

import rx.Observer;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {

    /**
     * Created with the presenter and shared by both login requests; no other state is kept between
     * calls.
     */
    UserModel userModel=new UserModel();

    public LoginPresenter(LoginContract.View view) {
        super(view);
    }

    @Override
    public void login(String userName, String passWord) {
        try {
            // userModel.login is the only call in this try that can raise the JSONException caught
            // below; if it throws, addSubscription is never reached and the view gets no callback.
            addSubscription(userModel.login(userName, passWord, new Observer<BaseResponse<User>>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    if(!isViewAttach()){
                        return;
                    }
                    // loginFail runs for every error before the type checks that follow, so the
                    // view hears of each failed attempt whatever the exception type.
                    view.loginFail();
                    if (e instanceof TokenInvalidException)
                    {
                    } else if (e instanceof TimeoutException) {
                    } else if (e instanceof CustomException) {
                    }
                }

                @Override
                public void onNext(BaseResponse<User> user) {
                    if(!isViewAttach()){
                        return;
                    }
                    // A non-200 status does not call loginFail; instead showLogin(null) is how the
                    // view learns the server turned the login down, so showLogin has to accept
                    // null.
                    if(user.getStatus()==200){
                        User bean=user.getBody();
                        view.showLogin(bean);
                    }else {
                        view.showLogin(null);
                    }
                }
            }));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginByWx(String authCode) {
       addSubscription(userModel.loginByWx(authCode, new Observer<BaseResponse<User>>() {
           @Override
           public void onCompleted() {

           }

           @Override
           public void onError(Throwable e) {
               if(!isViewAttach()){
                   return;
               }
               // A stream error and a non-200 status both end in wxloginFail, unlike login, which
               // splits them between loginFail and showLogin(null).
               view.wxloginFail();
           }

           @Override
           public void onNext(BaseResponse<User> loginResp) {
               if(!isViewAttach()){
                   return;
               }
               if(loginResp.getStatus()==200){
                   view.showWxUser(loginResp.getBody());
               }else{
                   view.wxloginFail();
               }

           }
       }));
    }
}
