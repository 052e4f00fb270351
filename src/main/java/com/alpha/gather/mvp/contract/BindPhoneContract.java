/*
 * Binds a phone number using a token; on success the view receives the resulting User, otherwise
 * bindFail is called.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.User;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BindPhoneContract {

    public interface View extends IBaseView {
        void bindSuccess(User user);

        void bindFail();
    }

    public interface Presenter extends IBasePresenter {
        void bindPhoneNum(String phoneNum, String token);
    }
}
