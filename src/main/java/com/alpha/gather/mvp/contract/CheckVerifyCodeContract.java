/*
 * Checks a verification code for a phone number; the view receives a result string or
 * checkVerifyCodeFail. The nested interfaces here are implicitly public.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface CheckVerifyCodeContract {

    interface View extends IBaseView {
        void checkVerifyCodeSucess(String entity);

        void checkVerifyCodeFail();
    }

    interface Presenter extends IBasePresenter {
        void checkVerifyCode(String phone, String verifyCode);
    }

}
