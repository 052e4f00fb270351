/*
 * bindWx takes a single string named phoneNum; the view receives a User on success or bindWxFail
 * otherwise.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.User;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface BindWechatContract {

    public interface View extends IBaseView {
        void bindWxSuccess(User user);

        void bindWxFail();
    }

    public interface Presenter extends IBasePresenter {
        void bindWx(String phoneNum);
    }
}
