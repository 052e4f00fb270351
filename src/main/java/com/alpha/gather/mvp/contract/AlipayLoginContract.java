/*
 * Declares the Alipay login steps as presenter calls: fetch an auth info string, run auth on an
 * Activity with it, and log in with a code. The view callbacks report each step's result, failure
 * or interception, ending with the User.
 */
package com.alpha.gather.mvp.contract;

import android.app.Activity;

import com.alpha.gather.entity.User;
import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.Map;

public interface AlipayLoginContract {

    public interface View extends IBaseView {
        void alipayLoginFail();

        void getAliAuthInfoStrSuccess(ValueItem info);

        void getAliAuthInfoStrFail();

        void authResult(Map<String, String> result);

        void authResultFail();

        void alipayLoginIntercept();

        void getAliAuthInfoStrIntercept();

        void showAlipayUser(User user);
    }

    public interface Presenter extends IBasePresenter {
        void getAliAuthInfoStr();

        void auth(Activity activity, String info);

        void loginByAlipay(String code);
    }
}
