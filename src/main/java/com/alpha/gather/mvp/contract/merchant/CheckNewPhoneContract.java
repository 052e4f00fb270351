/*
 * Pairs a presenter request checking a new phone number together with an SMS captcha against view
 * callbacks: the raw JSONObject on success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.merchant;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import org.json.JSONObject;

public interface CheckNewPhoneContract {
    interface View extends IBaseView{
        void checkPhoneSuccess(JSONObject result);
        void checkPhoneFail();
        void checkIsIntercept();
    }
    interface Presenter extends IBasePresenter{
        void checkNewPhone(String newPhone,String smsCaptcha);
    }
}
