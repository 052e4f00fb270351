/*
 * Pairs a presenter request that submits a new name string with view callbacks: a ValueItem on
 * success, or one of two argument-less callbacks otherwise.
 */
package com.alpha.gather.mvp.contract.memeber;

import com.alpha.gather.entity.response.ValueItem;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface ChangeUsernameContract {
    interface View extends IBaseView{
        void setUsernameSucess(ValueItem msg);
        void setUsernameFail();
        void setUsernameIntercept();
    }
    interface Presenter extends IBasePresenter{
        void setUsername(String newname);
    }
}
