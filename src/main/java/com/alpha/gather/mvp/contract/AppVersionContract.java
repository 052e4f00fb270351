/*
 * The presenter asks for the latest app version; the view receives it as an AppVersion or is told
 * that the lookup failed.
 */
package com.alpha.gather.mvp.contract;

import com.alpha.gather.entity.AppVersion;
import com.alpha.gather.mvp.base.IBasePresenter;
import com.alpha.gather.mvp.base.IBaseView;

public interface AppVersionContract {

    public interface View extends IBaseView {
        void showAppVersion(AppVersion appVersion);

        void showAppVersionFail();
    }

    public interface Presenter extends IBasePresenter {
        void getLastAppVersion();
    }

}
