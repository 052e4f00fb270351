/*
 * One presenter call loads area information with no arguments; the view receives a
 * List<AreaEntity> or a load failure.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.AreaEntity;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

import java.util.List;

public interface AreaContract {

    public interface View extends IBaseView {
        void getAreaInfo(List<AreaEntity> area);

        void loadFail();
    }

    public interface Presenter extends IBasePresenter {
        void getAreaInfo();
    }
}
