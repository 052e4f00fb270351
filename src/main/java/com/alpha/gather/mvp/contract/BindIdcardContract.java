/*
 * Sends a real name, an ID card number and a token to bind an ID card; the view gets a message
 * string or a failure.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BindIdcardContract {

    public interface View extends IBaseView {
        void bindSuccess(String msg);

        void bindFail();
    }

    public interface Presenter extends IBasePresenter {
        void bindIdCard(String realName, String idCardNo, String token);
    }
}
