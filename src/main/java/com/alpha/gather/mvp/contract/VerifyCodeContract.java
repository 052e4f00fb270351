/*
 * Requests a verify code for phoneNum, and the View adds no methods of its own to IBaseView.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface VerifyCodeContract {

    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {
        void getVerifyCode(String phoneNum);
    }
}
