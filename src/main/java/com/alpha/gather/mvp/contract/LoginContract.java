/*
 * Splits login into a password path and a Wx code path, each with its own callbacks: login leads
 * to showLogin or loginFail, and loginByWx leads to showWxUser or wxloginFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.User;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface LoginContract {

    interface View extends IBaseView {
        void showLogin(User user);

        void loginFail();

        void showWxUser(User user);

        void wxloginFail();
    }

    interface Presenter extends IBasePresenter {
        void login(String username, String password);

        void loginByWx(String code);
    }
}
