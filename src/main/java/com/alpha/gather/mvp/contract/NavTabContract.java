/*
 * getMemberMsgReceiveCount takes no argument and answers through the same-named View method with a
 * NoReadEntity, or through loadFail.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.NoReadEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface NavTabContract {

    interface View extends IBaseView {
        void getMemberMsgReceiveCount(NoReadEntity entity);
        void loadFail();
    }


    interface Presenter extends IBasePresenter {
        void getMemberMsgReceiveCount();
    }
}
